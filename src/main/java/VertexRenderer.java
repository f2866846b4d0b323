/*
 * Draws a BufferBuilder's vertices through OpenGL client-side vertex arrays. For each element of
 * the vertex format it points an array at the shared ByteBuffer and enables it, then issues the
 * draw call, then disables the same arrays in a second pass over the elements. An active hook in
 * Dispatch can take over an element's setup or teardown in place of the built-in GL calls. The
 * builder is reset at the end, whether or not anything was drawn.
 */
import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexRenderer {
   private static final String decodedText;

   public void draw(BufferBuilder builder) {
      String[] names = World2.getNames();

      // Drawing happens only when World2.getNames returns null and the builder holds vertices;
      // otherwise the method goes straight to the reset.
      if (names == null && builder.getVertexCount() > 0) {
         Buffer format = builder.getFormat();
         // The stride is the number of bytes from one vertex to the next, and every pointer call
         // gets it so GL can step over the other interleaved elements.
         int stride = format.getStride();
         ByteBuffer buffer = builder.getByteBuffer();
         List elements = format.getElements();
         // Both hook states are read once, so the enable and disable passes agree for the whole
         // draw.
         boolean fixedHookActive = Dispatch.fixedHook.isActive();
         boolean shaderHookActive = Dispatch.shaderHook.isActive();

         // enable the client state of every element of the vertex format
         for(int index = 0; index < elements.size(); ++index) {
            ChunkManager element = (ChunkManager)elements.get(index);
            OrientationKind kind = element.getKind();

            try {
               if (names != null) {
                  break;
               }

               // With the fixed hook active, the hook sets up this element, and because names is
               // null here the continue always skips the built-in setup.
               if (fixedHookActive) {
                  Dispatch.invoke(kind, Dispatch.fixedHook, new Object[]{format, index, stride, buffer});
                  if (names == null) {
                     continue;
                  }
               }

               int glType = element.getDescriptor().getGlMode();
               int textureIndex = element.getTextureIndex();
               // Pointer calls start reading at the buffer's current position, so the buffer is
               // moved to this element's offset first; for offset 12 and stride 28, GL reads
               // vertex n's data at byte 12 + 28n.
               buffer.position(format.getElementOffset(index));
               if (names != null) {
                  break;
               }

               // Kinds that map to 0 hit the default branch and get no array. Since names is null
               // here, each case ends at its own break.
               switch(VertexModeMap.modeOrdinals[kind.ordinal()]) {
               case 1:
                  GL11.glVertexPointer(element.getComponentCount(), glType, stride, buffer);
                  GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
                  if (names == null) {
                     break;
                  }
               case 2:
                  // Texture-coordinate arrays belong to the client-active texture unit, so the
                  // unit is switched to this element's unit and then set back to the base unit for
                  // later calls.
                  GLState.setClientActiveTexture(GLState.textureUnitBase + textureIndex);
                  GL11.glTexCoordPointer(element.getComponentCount(), glType, stride, buffer);
                  GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                  GLState.setClientActiveTexture(GLState.textureUnitBase);
                  if (names == null) {
                     break;
                  }
               case 3:
                  GL11.glColorPointer(element.getComponentCount(), glType, stride, buffer);
                  GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
                  if (names == null) {
                     break;
                  }
               case 4:
                  // Normals always have three components, so glNormalPointer takes no component
                  // count.
                  GL11.glNormalPointer(glType, stride, buffer);
                  GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
               default:
                  break;
               }
            } catch (WrappedException e) {
               throw wrapException(e);
            }
         }

         try {
            // Indexed builders are handed to builder.unbind instead of a direct draw. Otherwise
            // all vertices from index 0 are drawn, through VertexNormalBuilder when GameRules is
            // enabled.
            if (builder.isIndexed()) {
               builder.unbind();
            } else if (GameRules.isEnabled()) {
               VertexNormalBuilder.drawVertexArray(builder.getDrawMode(), 0, builder.getVertexCount(), builder);
            } else {
               GL11.glDrawArrays(builder.getDrawMode(), 0, builder.getVertexCount());
            }
         } catch (WrappedException e) {
            throw wrapException(e);
         }

         // disable the client state again
         int size = elements.size();
         // This pass mirrors the enable pass element by element, so every array enabled above is
         // turned off again.
         for(int index = 0; index < size; ++index) {
            ChunkManager element = (ChunkManager)elements.get(index);
            OrientationKind kind = element.getKind();

            try {
               if (names != null) {
                  return;
               }

               // With the shader hook active, the hook does this element's teardown instead of the
               // GL calls below.
               if (shaderHookActive) {
                  Dispatch.invoke(kind, Dispatch.shaderHook, new Object[]{format, index, stride, buffer});
                  if (names == null) {
                     continue;
                  }
               }

               int textureIndex = element.getTextureIndex();
               if (names != null) {
                  break;
               }

               switch(VertexModeMap.modeOrdinals[kind.ordinal()]) {
               case 1:
                  GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
                  if (names == null) {
                     break;
                  }
               case 2:
                  GLState.setClientActiveTexture(GLState.textureUnitBase + textureIndex);
                  GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
                  GLState.setClientActiveTexture(GLState.textureUnitBase);
                  if (names == null) {
                     break;
                  }
               case 3:
                  GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
                  // Drawing with a color array leaves the current GL color indeterminate, so the
                  // tracked color is reset.
                  GlStateManager.resetColor();
                  if (names == null) {
                     break;
                  }
               case 4:
                  GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
               default:
                  break;
               }
            } catch (WrappedException e) {
               throw wrapException(e);
            }
         }
      }

      // This reset is skipped only when an exception leaves the method.
      builder.reset();
   }

   /**
    * Returns its argument unchanged; callers throw the result.
    */
   private static WrappedException wrapException(WrappedException exception) {
      return exception;
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      boolean done = length == 0 || (length > 1 ? 1 : 0) != 0;

      while(!done) {
         char current = chars[0];
         byte key;
         switch(0 % 7) {
         case 0:
            key = 94;
            break;
         case 1:
            key = 111;
            break;
         case 2:
            key = 33;
            break;
         case 3:
            key = 68;
            break;
         case 4:
            key = 95;
            break;
         case 5:
            key = 16;
            break;
         default:
            key = 102;
         }

         chars[0] = (char)(current ^ 37 ^ key);
         done = length <= 1;
      }

      decodedText = (new String(chars)).intern();
   }
}
