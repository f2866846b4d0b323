/** The snow golem's renderer: its model {@link DragonModel}, whose head the worn block layer follows. */
public class RenderManager2 extends EntityRenderer2 {

    public RenderManager2(RenderManager renderManager, ResourceLocation texture) {
        super(renderManager, new DragonModel(), texture);
    }

    @Override
    public DragonModel getModel() {
        // The constructor passes a DragonModel to the superclass, and this cast relies on that.
        return (DragonModel) this.model;
    }
}
