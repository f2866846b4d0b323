/**
 * Loads models from a registry when visited and answers model lookups by label. visit builds the
 * key-value store, caches the entry under MODEL_KEY as the default model, and then tells the
 * listener. resolveModel depends on visit having run, because loader and model start out null.
 */
public class ModelManager implements Visitor2{

	private KeyValueStore loader;
	private final Textures config;
	private final ModelListener listener;
	private ItemContainer model;
	
	public ModelManager(Textures resMan){
		this.config = resMan;
		this.listener = new ModelListener(this);
	}
	
	@Override
	public void visit(Registry2 registry) {
		this.loader = new Registry3(registry, config, listener).build();
		model=(ItemContainer)loader.lookup(Registry3.MODEL_KEY);
		// The listener is told only after model is set, so a callback that reads getModel sees the
		// new default.
		listener.onLoad();
	}
	
	// falls back to the default model when nothing is found
	public ItemContainer resolveModel(Label location){
		// A null label asks for the default; a label that is not found also returns the default,
		// as the next line shows.
		ItemContainer model2 = location==null ? this.model : (ItemContainer)loader.lookup(location);
		return model2==null ? model : model2;
	}
	
	public ItemContainer getModel(){return model;}
	
	public Textures getConfig(){
		return config;
	}
	public ModelListener getListener() {
		return listener;
	}
}
