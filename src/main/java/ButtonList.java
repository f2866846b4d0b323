/*
 * Builds a non-scrolling list of button rows from an array of ButtonStyles, pairing them two per
 * row into ButtonList$Row entries. Each style becomes an IconButton if it is an icon style,
 * otherwise a StyledButton labelled by the options' measure of that style. The list reports a
 * fixed width of 400.
 */
import com.google.common.collect.Lists;

import java.util.List;

public class ButtonList extends ScrollableList {
    private final List rows;
   
    public ButtonList(GameClient game, int width, int height, int top, int bottom, int rowHeight, ButtonStyle[] style) {
       super(game, width, height, top, bottom, rowHeight);
       String[] flags = World2.getNames();
       this.rows = Lists.newArrayList();
 
       // two styles per row; the right slot stays empty for an odd count
       for (int index = 0; index < style.length; index += 2) {
          
          ButtonStyle first = style[index];
          // For a length of 3, index 2 gives 2 < 2 false, so the second row's right style is null.
          ButtonStyle second = index < style.length - 1 ? style[index + 1] : null;
          // The left column starts 155 left of centre and the right one 160 further on, so a width
          // of 320 gives x 5 and 165.
          BaseButton leftButton = this.createButton(game, width / 2 - 155, 0, first);
          BaseButton rightButton = this.createButton(game, width / 2 - 155 + 160, 0, second);
          this.rows.add(new ButtonList$Row(leftButton, rightButton));
          if (flags != null) {
             break;
          }
       }
 
       this.scrolling = false;
    }
 
    private BaseButton createButton(GameClient game, int x, int y, ButtonStyle style) {
       String[] flags = World2.getNames();
       // A null style gives no button while World2.getNames() is null.
       if (flags == null && style == null) {
          return null;
       } else {
          int id = style.getId();
          

          return style.isIconStyle() ? new IconButton(id, x, y, style) : new StyledButton(id, x, y, style, game.options.measure(style));
       }
    }
 
    @Override
    public ButtonList$Row getEntry(int index) {
       return (ButtonList$Row)this.rows.get(index);
    }
 
    @Override
    public int getItemCount() {
       return this.rows.size();
    }
 
    @Override
    public int getWidth() {
       return 400;
    }
 
    @Override
    public int getContentHeight() {
       // The band under the list reaches 32 past the list's height (ScrollableList reads this as the band's edge).
       return super.getContentHeight() + 32;
    }
 }
