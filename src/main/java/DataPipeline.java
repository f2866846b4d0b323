/**
 * Drives one draw step: the first prepareDraw sizes a draw batch and one or two vertex arrays from
 * the given context, and every call then picks a renderer by the context's kind, runs its update
 * and returns the shared batch. Each renderer is built once per kind and cached, and it receives
 * the arrays and batch that exist at that moment, so getRenderer depends on prepareDraw having
 * initialized first. Factors from a ValueChain, taken from the config or from updateVertices, are
 * pushed into the vertex arrays.
 */
public class DataPipeline implements StatusCodes
{
    /**
     * Constructors use this shared instance directly when given null, while getDefaultConfig hands
     * out a clone instead.
     */
    private static final DataPipeline$ConfigTemplate DEFAULT_CONFIG = new DataPipeline$ConfigTemplate();
    /**
     * Can be supplied through setDrawBatch before the first prepareDraw, and initBuffers then
     * keeps it instead of creating an ArrayBatch.
     */
    private ShortWriter drawBatch;
    private VertexArray vertexArrayA;
    /**
     * Created only when the context yields two channels, so it stays null for context mode 3.
     */
    private VertexArray vertexArrayB;
    private SpriteRenderer2 spriteRenderer;
    private PartArrayModel textureRenderer;
    private PartModelBase shadowRenderer;
    private int width;
    /**
     * Holds the channel count (1 or 2) chosen in initBuffers, not the context's own mode, and is 0
     * until the first prepareDraw.
     */
    private int mode;
    private ValueChain valueChain;
    private DataPipeline$ConfigTemplate config;
    private boolean initialized;

    public DataPipeline()
    {
        this((DataPipeline$ConfigTemplate)null);
    }

    public DataPipeline(DataPipeline$ConfigTemplate config)
    {
        // Created before the config check, so the pipeline always owns its own chain and only
        // copies values into it.
        this.valueChain = new ValueChain();

        if (config == null)
        {
            config = DEFAULT_CONFIG;
        }

        this.config = config;
        ValueChain chain = this.config.getValueChain();

        // A config without a chain leaves the freshly created ValueChain unchanged.
        if (chain != null)
        {
            this.valueChain.copyFrom(chain);
        }
    }

    public static DataPipeline$ConfigTemplate getDefaultConfig()
    {
        return (DataPipeline$ConfigTemplate)DEFAULT_CONFIG.clone();
    }

    /**
     * Null falls back to ValueChain.DEFAULT; before initialization both arrays are null, so the
     * factors are only stored and later picked up by initBuffers.
     */
    public void updateVertices(ValueChain chain)
    {
        if (chain == null)
        {
            chain = ValueChain.DEFAULT;
        }

        this.valueChain.copyFrom(chain);
        float[] factors = this.valueChain.getFactors();

        if (this.vertexArrayA != null)
        {
            this.vertexArrayA.setFactors(factors);
        }

        if (this.vertexArrayB != null)
        {
            this.vertexArrayB.setFactors(factors);
        }
    }

    public ShortWriter prepareDraw(ModelContext context, BitReader reader)
    {
        if (!this.initialized)
        {
            this.initBuffers(context);
        }

        int kind = context.getKind();
        // On every call the batch is closed first, the renderer then updates, and the int 1 is
        // written last.
        this.drawBatch.close();
        this.getRenderer(context, reader, kind).update();
        this.drawBatch.writeInt(1);
        return this.drawBatch;
    }

    public void setDrawBatch(ShortWriter drawBatch)
    {
        this.drawBatch = drawBatch;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getMode()
    {
        return this.mode;
    }

    public int getProtocolVersion()
    {
        return 2304;
    }

    public ErrorCodeException createException(int code)
    {
        return new ErrorCodeException(code, (Throwable)null);
    }

    public ErrorCodeException createErrorWithCause(int code, Throwable cause)
    {
        return new ErrorCodeException(code, cause);
    }

    /**
     * A renderer is cached after its first setup, so later calls for the same kind reuse it and
     * ignore the new reader and context; for example, kind 4 hits the default branch, leaves
     * renderer null and throws error 513.
     */
    public PartUpdatable getRenderer(ModelContext context, BitReader reader, int kind)
    {
        PartUpdatable renderer = null;

        switch (kind)
        {
            case 1:
                if (this.shadowRenderer == null)
                {
                    this.shadowRenderer = new PartModelBase();
                    this.shadowRenderer.setup(reader, context, this.vertexArrayA, this.vertexArrayB, this.drawBatch, 0);
                }

                renderer = this.shadowRenderer;
                break;

            case 2:
                if (this.textureRenderer == null)
                {
                    this.textureRenderer = new PartArrayModel();
                    this.textureRenderer.setup(reader, context, this.vertexArrayA, this.vertexArrayB, this.drawBatch, 0);
                }

                renderer = this.textureRenderer;
                break;

            case 3:
                if (this.spriteRenderer == null)
                {
                    this.spriteRenderer = new SpriteRenderer2(reader, context, this.vertexArrayA, this.vertexArrayB, this.drawBatch, 0);
                }

                renderer = this.spriteRenderer;
                break;

            default:
                break;
        }

        if (renderer == null)
        {
            // rethrow never returns, and the throw keyword here only satisfies the compiler's
            // return-path check.
            throw rethrow(this.createErrorWithCause(513, (Throwable)null));
        }

        return renderer;
    }

    private void initBuffers(ModelContext context)
    {
        float scale = 32700.0F;
        int contextMode = context.getMode();
        context.getKind();
        // Context mode 3 gives 1 channel and only vertexArrayA, while any other mode, for example
        // 1, gives 2 channels and both arrays.
        int channels = contextMode == 3 ? 1 : 2;

        if (this.drawBatch == null)
        {
            this.drawBatch = new ArrayBatch(context.getWidth(), channels);
        }

        float[] factors = this.valueChain.getFactors();
        this.vertexArrayA = new VertexArray(0, scale, factors);

        if (channels == 2)
        {
            this.vertexArrayB = new VertexArray(1, scale, factors);
        }

        this.mode = channels;
        this.width = context.getWidth();
        this.initialized = true;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is unchecked because T is erased, so the original throwable propagates
        // unchanged and no wrapper is added.
        throw (T)thrown;
    }
}
