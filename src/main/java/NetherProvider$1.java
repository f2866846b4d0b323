/**
 * A world border whose centre X and Z are the base centre divided by 8. For example, a base centre
 * of 800 gives 100.
 */
public class NetherProvider$1 extends WorldBorder{

	public final NetherProvider owner;
	
	public NetherProvider$1(NetherProvider owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public double getCenterX() {
		return super.getCenterX()/8D;
	}

	@Override
	public double getCenterZ() {
		return super.getCenterZ()/8D;
	}
	
}
