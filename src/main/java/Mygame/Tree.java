/*
 * Scrolls a 200-pixel-square background tree left 5 pixels per draw. Its image starts as the solid
 * tree, and setimage can replace it using the same classpath-then-file lookup.
 */
package Mygame;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class Tree {
  
  int x;
  int y;
  BufferedImage img = loadImage("src/Mygame/pics/treesolid.png", "pics/treesolid.png");
  
  public Tree(int xpos, int ypos){
    x = xpos;
    y = ypos;
  }
  
  public void draw(Graphics g){
    x = x-5;
    g.drawImage(img, x, y, 200, 200, null);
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
  
  public void setimage(String url, String urlback){
    // If neither path can be read, loadImage returns null and that null becomes the stored image.
    img = loadImage(url, urlback);
  }
  
  
}
