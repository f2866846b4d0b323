/**
 * The audio decoder's settings: the equalizer its pipelines start from.
 */
public class DataPipeline$ConfigTemplate implements Cloneable {

    private ValueChain valueChain = new ValueChain();

    public ValueChain getValueChain() {
        return this.valueChain;
    }

    @Override
    public Object clone() {
        try {
            DataPipeline$ConfigTemplate copy = (DataPipeline$ConfigTemplate) super.clone();
            // The copy gets a fresh chain filled from this one. super.clone would copy only the
            // reference, so both equalizers would be shared.
            copy.valueChain = new ValueChain();
            copy.valueChain.copyFrom(this.valueChain);
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable.
            throw new InternalError(e);
        }
    }
}
