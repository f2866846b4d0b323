/**
 * Gate model with a 24x12x2 panel and a 2x14x2 post, both drawn at one sixteenth scale.
 */
public class ModelGate extends Widget {
  public ModelPart panel;
  public ModelPart post;

  public ModelGate() {
    this.panel = new ModelPart(this, 0, 0);
    this.panel.addInflatedBox(-12.0F, -14.0F, -1.0F, 24, 12, 2, 0.0F);

    this.post = new ModelPart(this, 0, 14);
    this.post.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 14, 2, 0.0F);
  }

  public void render() {
    this.panel.render(0.0625F);
    this.post.render(0.0625F);
  }
}
