/*
 * Drops a falling obstacle 10 pixels per draw, starting 20 pixels above the top edge. It is drawn
 * as a size-by-size square with a matching hit rectangle.
 */
package Mygame;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Rock {
  
  BufferedImage img = loadImage("src/Mygame/pics/rock.png", "pics/rock.png");
  int y;
  int x;
  int size;
  Rectangle rect;
  
  public Rock(int xpos, int sz){
    y = -20;
    x = xpos;
    size = sz;
  }
  
  public void draw(Graphics g){
    // Tracing the top edge: it goes -20, -10, 0, so it reaches row 0 on the second draw.
    y = y+10;
    g.drawImage(img, x, y, size, size, null);
    rect = new Rectangle(x, y, size, size);
  }
  
  public BufferedImage loadImage(String fileName, String filenamebackup) {
    BufferedImage buff = null;
    try {
      buff = ImageIO.read(getClass().getResource(filenamebackup));
    } catch (Exception e) {
      try {
        buff = ImageIO.read(new File(fileName));
      } catch (Exception e2) {
        e.printStackTrace();
        e2.printStackTrace();
        return null;
      }
    }
    return buff;
  }
}
