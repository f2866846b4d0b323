public class CouchModel extends TurtleModel {

	public CouchModel() {
		this.seat = new ModelPart(this, 0, 0).setTextureSize(128, 64);
		this.seat.addInflatedBox(0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F);
		this.seat.rotationPointX = 1.0F;
		this.seat.rotationPointY = 7.0F;
		this.seat.rotationPointZ = 15.0F;
		this.armrest = new ModelPart(this, 0, 0).setTextureSize(128, 64);
		this.armrest.addInflatedBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
		this.armrest.rotationPointX = 16.0F;
		this.armrest.rotationPointY = 7.0F;
		this.armrest.rotationPointZ = 15.0F;
		this.frame = new ModelPart(this, 0, 19).setTextureSize(128, 64);
		this.frame.addInflatedBox(0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F);
		this.frame.rotationPointX = 1.0F;
		this.frame.rotationPointY = 6.0F;
		this.frame.rotationPointZ = 1.0F;
	}
}
