/*
 * Paints a stationary square effect on each draw and counts down from 20, reaching zero on the
 * 20th draw. The three constructors set a default 80-pixel size, a given size, or a given size and
 * image.
 */
package Mygame;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Explosion {
  
  BufferedImage img = loadImage("src/Mygame/pics/explosion.png", "pics/explosion.png");
  int x;
  int y;
  int countdown;
  int size;
  boolean hasexploded;
  
  public Explosion(int posx, int posy){
    countdown = 20;
    size = 80;
    x = posx;
    y = posy;
    hasexploded = false;
  }
  
  public Explosion(int posx, int posy, int sz){
    countdown = 20;
    x = posx;
    y = posy;
    size = sz;
  }
  
  public Explosion(int posx, int posy, int sz, String url, String urlbackup){
    countdown = 20;
    x = posx;
    y = posy;
    size = sz;
    // The field initializer has already loaded the default explosion image, and this replaces it
    // with the image named by the two paths. The classpath path is again tried first.
    img = loadImage(url, urlbackup);
  }
  
  public void draw(Graphics g){
    g.drawImage(img, x, y, size, size, null);
    countdown--;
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
