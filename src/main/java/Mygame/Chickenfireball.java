/*
 * Moves a projectile by a fixed velocity on each draw, paints it at 100x100 and rebuilds its
 * collision rectangle. The image loads once per instance, trying the classpath path first and the
 * file-system path second.
 */
package Mygame;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Chickenfireball {
  
  int x;
  int y;
  int velx;
  int vely;
  boolean hasbeenhit;
  int lifetime;
  BufferedImage img = loadImage("src/Mygame/pics/fireball.png", "pics/fireball.png");
  Rectangle rect;
  
  public Chickenfireball(int xpos, int ypos, int xvel, int yvel){
    x = xpos;
    y = ypos;
    velx = xvel;
    vely = yvel;
  }
  
  public void draw(Graphics g){
    x = x+velx;
    y = y+vely;
    g.drawImage(img, x, y, 100, 100, null);
    // The rectangle stays null until the first draw, and after that it always matches the position
    // just updated above.
    rect = new Rectangle(x, y, 100, 100);
    lifetime++;
  }
  
  public BufferedImage loadImage(String fileName, String filenamebackup) {
    BufferedImage buff = null;
    try {
      // If the resource is missing, getResource gives null and ImageIO.read throws, which sends
      // control to the file path. When both reads fail, both stack traces print and null comes
      // back.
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
