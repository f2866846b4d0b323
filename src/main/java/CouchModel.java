/**
 * Builds a three-box model on a 128 by 64 texture, using the inherited head, snout and body parts:
 * a 30 by 5 by 14 top, a 2 by 4 by 1 nub and a 30 by 10 by 14 base.
 */
public class CouchModel extends TurtleModel {

	public CouchModel() {
		this.head = new ModelPart(this, 0, 0).setTextureSize(128, 64);
		this.head.addInflatedBox(0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F);
		this.head.rotationPointX = 1.0F;
		this.head.rotationPointY = 7.0F;
		this.head.rotationPointZ = 15.0F;
		this.snout = new ModelPart(this, 0, 0).setTextureSize(128, 64);
		this.snout.addInflatedBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
		// The pivot sits 15 units further along X than the head's, at the same Y and Z.
		this.snout.rotationPointX = 16.0F;
		this.snout.rotationPointY = 7.0F;
		this.snout.rotationPointZ = 15.0F;
		this.body = new ModelPart(this, 0, 19).setTextureSize(128, 64);
		this.body.addInflatedBox(0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F);
		this.body.rotationPointX = 1.0F;
		this.body.rotationPointY = 6.0F;
		this.body.rotationPointZ = 1.0F;
	}
}
