/*
 * Builds a model with one full-cube quad per direction: loadModel fetches a layer by location from
 * the client textures and passes it to buildModel, which calls buildFace for each side. Each face
 * spans 0 to 16 on every axis with full 0 to 16 UVs, the given colour as its tint and a texture
 * reference of "#" plus the direction name.
 */
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.vector.Vector3f;

public class ModelLoader {

	public static ResourceSettings loadModel(String loc, int defaultColour)
	{
		return buildModel(GameClient.getInstance().getTextures().getModel(loc), defaultColour);
	}

	public static ResourceSettings buildModel(BaseLayer model, int defaultColour) {
	    List<Command> generalQuads = new ArrayList<>();

		// The list order follows DIRECTIONS, so entry i holds the single quad for DIRECTIONS[i].
		List<List<Command>> faceQuads = new ArrayList<>(Direction3.DIRECTIONS.length);

		for (Direction3 side : Direction3.DIRECTIONS)
		{
			List<Command> faceBakeds = new ArrayList<>();
			faceBakeds.add(buildFace(side, model, defaultColour));
			faceQuads.add(faceBakeds);
		}

		// The general quad list stays empty, so every quad is filed under its face.
		return new ResourceSettings(generalQuads, faceQuads, true, true, model, PoseTransforms.EMPTY);
	}

	private static Command buildFace(Direction3 face, BaseLayer model, int tint)
	{
		Vector3f from = new Vector3f(0, 0, 0);
		Vector3f to = new Vector3f(16, 16, 16);

		Uv uv = new Uv(new float[] { 0, 0, 16, 16 }, 0);
		BlockDescriptor texture = new BlockDescriptor(face, tint, "#" + face.getName(), uv);
		Category rotation = Category.X0_Y0;

		return new FaceBuilder().build(from, to, texture, model, face, rotation, null, false , true);
	}

}
