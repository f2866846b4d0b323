/*
 * Contract for objects that load their state from a Gson JsonElement and write it back out.
 */
import com.google.gson.JsonElement;

public interface JsonSerializable
{
	void readJson(JsonElement json);

	JsonElement writeJson();
}
