/*
 * Scrolls a decorative cloud left one pixel per draw from x = 1000, drawing it half as tall as it
 * is wide.
 */
package Mygame;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Cloud {
  
  int x;
  int y;
  int size;
  BufferedImage img = loadImage("src/Mygame/pics/cloud.png", "pics/cloud.png");
  
  public Cloud(int ypos, int sz){
    // Only the row and the width vary between clouds, so every cloud starts at the same column.
    x = 1000;
    y = ypos;
    size = sz;
  }
  
  public void draw(Graphics g){
    x--;
    // The height uses integer division, so a size of 75 draws a 75x37 image.
    g.drawImage(img, x, y, size, size/2, null);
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
