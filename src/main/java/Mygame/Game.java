/*
 * Runs a keyboard-driven side-scrolling fighting game inside a Swing component, where each
 * paintComponent call both advances the game by one frame and draws it. Before the game starts,
 * the menu screen animates. During play, paintComponent calls the movement, spawning, collision
 * and overlay helpers in a fixed order, and all of them read and write the shared fields below.
 * keyPressed and keyReleased mostly change velocities, flags, sprites and the held-key set, and
 * the next frame acts on them. The distance counter moves play from the forest to the mountains,
 * the dark area and the boss, and a death or win screen stays up until R calls resetall.
 */
package Mygame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * All game state lives in package-private fields so the per-frame helpers read and write it
 * directly, and resetall restores each field it lists to the starting value given here.
 */
public class Game extends JComponent implements KeyListener {
    private static final long serialVersionUID = 1L;

    /**
     * Top-left corner of the player's 100x100 sprite; y 400 is the ground, because gravity clamps
     * to 400 and jumps and upward punches need y exactly 400.
     */
    int x = 400;
    int y = 300;
    /**
     * Velocities in pixels per frame, added to x and y by moveplayer and decayed there by about
     * one per frame.
     */
    int velx = 0;
    int vely = 0;
    int crawlertimer = 100;
    /**
     * Two ground strips, each 800 wide, start 800 apart so together they cover the screen while
     * scrolling.
     */
    int grassx1 = 0;
    int grassx2 = 800;
    
    BufferedImage imgboss1 = loadImage("src/Mygame/pics/boss1.png", "pics/boss1.png");
    BufferedImage imgboss2 = loadImage("src/Mygame/pics/boss2.png", "pics/boss2.png");
    BufferedImage imgbossshoot = loadImage("src/Mygame/pics/bossshoot.png", "pics/bossshoot.png");
    /**
     * Current boss frame, switched between the two walking frames and the shooting frame by
     * dobossstuff and bossimgchooser.
     */
    BufferedImage imgboss = imgboss1;
    
    BufferedImage imgback = loadImage("src/Mygame/pics/background.png", "pics/background.png");
    BufferedImage imgstartscreen = loadImage("src/Mygame/pics/menuscreen1.png", "pics/menuscreen1.png");
    BufferedImage img = loadImage("src/Mygame/pics/guystanding1.png", "pics/guystanding1.png");
    BufferedImage imggrass = loadImage("src/Mygame/pics/grass.png", "pics/grass.png");
    BufferedImage imgboom = loadImage("src/Mygame/pics/boom.png", "pics/boom.png");
    BufferedImage imgboom2 = loadImage("src/Mygame/pics/playerhurt.png", "pics/playerhurt.png");
    BufferedImage punchup = loadImage("src/Mygame/pics/guypunchup.png", "pics/guypunchup.png");
    BufferedImage imgheart = loadImage("src/Mygame/pics/heart.png", "pics/heart.png");
    BufferedImage imgdead = loadImage("src/Mygame/pics/gameover1.png", "pics/gameover.png");
    BufferedImage imgareaheader = loadImage("src/Mygame/pics/forestareamarker.png", "pics/forestareamarker.png");
    BufferedImage winpic = loadImage("src/Mygame/pics/winpic.png", "pics/winpic.png");
    BufferedImage pausepic = loadImage("src/Mygame/pics/pausescreen.png", "pics/pausescreen.png");
    
    
    /**
     * Live entities; each list is drawn every frame and entries are removed when they leave the
     * screen or are destroyed.
     */
    ArrayList<Crawler> crawlers = new ArrayList<Crawler>();
    ArrayList<Flyer> flyers = new ArrayList<Flyer>();
    ArrayList<Explosion> explosions = new ArrayList<Explosion>();  
    ArrayList<Tree> trees = new ArrayList<Tree>();
    ArrayList<Rock> rocks = new ArrayList<Rock>();
    ArrayList<Cloud> clouds = new ArrayList<Cloud>();
    ArrayList<Fireball> fireballs = new ArrayList<Fireball>();
    ArrayList<Chickenfireball> chickenfireballs = new ArrayList<Chickenfireball>();
    
    
    /**
     * Key codes currently held; keyPressed adds and keyReleased removes, so combinations such as
     * up with left can be checked.
     */
    Set<Integer> keyspressed = new HashSet<>();

    /**
     * Selects which of the two standing or shielding frames imgchooser loads next; it flips on
     * every call.
     */
    boolean runcycle = true;
    /**
     * Frames left before imgchooser resets the sprite; a punch raises it to 21 or 30 so the punch
     * frame and punch flag last that long.
     */
    int imgchoosetimer = 20;
    /**
     * Read by the collision code: while either is true, touching a crawler or flyer destroys it
     * instead of costing a life; imgchooser clears both.
     */
    boolean ispunching = false;
    boolean ispunchingup = false;
    
    /**
     * Frames left of the full-screen hit flash drawn by displayboom.
     */
    int boomtimer = 0;
    int numtimers = 0;
    /**
     * Rebuilt each frame in paintComponent from x and y; all collision checks use it.
     */
    Rectangle playerrect = new Rectangle(x, y, 100, 100);
    
    Sound menutheme = new Sound("sounds/menuscreen.wav");
    Sound playerhurt = new Sound("sounds/playerhit.wav");
    Sound punch = new Sound("sounds/punch.wav");
    Sound foresttheme = new Sound("sounds/forest.wav");
    Sound mountaintheme = new Sound("sounds/mountains.wav");
    Sound deaththeme = new Sound("sounds/chickentheme.wav");
    Sound bossshoot = new Sound("sounds/fireshot.wav");
    Sound bosstheme = new Sound("sounds/bosstheme.wav");
    Sound yaysound = new Sound("sounds/yay.wav");
    Sound dedsound = new Sound("sounds/deathsound.wav");
    
    
    int treetimer = 40;
    int punchsoundtimer = 0;
    int flyerspawntimer = 80;
    /**
     * Drawn as up to three hearts; at zero or below handlelives ends the game, and values above 3
     * are cut back to 3.
     */
    int lives = 3;
    boolean isdead;
    /**
     * Counts frames of active play only, since it is advanced inside the unpaused, alive, not-won
     * branch; handledistance changes stage at exact values of it.
     */
    int distance = 0;
    boolean hasplayedmenumusic;
    String currentarea = "Forest";
    /**
     * Frames left to show the centred area marker; starting at 100 shows the forest marker when
     * play begins.
     */
    int showimagetimer = 100;
    int playerboomtimer;
    int rockspawntimer = 50;
    boolean hasgamestarted;
    int score;
    int cloudspawntimer = 70;
    /**
     * Shield energy, also the shield bar's width in pixels; it drains one per frame while
     * shielding and 10 per rock blocked, and only resetall restores it.
     */
    int shieldtimer = 300;
    boolean isshielding;
    /**
     * Flips every frame between distance 3000 and 4000 so the extra rock-timer decrement happens
     * on every other frame.
     */
    boolean shouldrocktimergodown = true;
    int fireballtimer = 100;
    boolean bossruncycle;
    boolean bossisshooting;
    boolean hasbossspawned;
    int bossshoottimer = 90;
    int bossimgchoicetimer = 60;
    /**
     * Boss hits remaining; each point is 13 pixels of the red bar, and reaching zero sets haswon.
     */
    int bosshealth = 15;
    /**
     * Area where reflected fireballs damage the boss.
     */
    Rectangle bossrect = new Rectangle(560, 80, 300, 450);
    boolean haswon;
    boolean hasplayedyay;
    int menuimgtimer = 15;
    boolean menuimgchoice;
    boolean ispaused;
    /**
     * Remember which themes the pause stopped so that unpausing resumes only those.
     */
    boolean isforestpaused;
    boolean ismountainspaused;
    boolean isdarkthemepaused;
    boolean isbossthemepaused;
    boolean shouldrestart = false;
    /**
     * Drives the game-over flicker: dedimgtimer counts frames to the next image swap and dedimg
     * picks the image.
     */
    int dedimgtimer = 15;
    boolean dedimg = false;

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        super.paintComponent(g);
    
    	if(hasgamestarted) {
    		// One game step. The helpers run in painter's order, so later draws cover earlier
    		// ones, and the overlays come last.
    		if(!isdead && !haswon && !ispaused) {
    		// The background and ground are drawn first so every sprite lands on top of them.
    		movebackgroundandgrass(g);
    		spawnanddrawclouds(g);
    		
    		g.drawImage(img, x, y, 100, 100, this);
    		
    		// Built before moveplayer runs, so this frame's collisions use the position the player
    		// was just drawn at.
    		playerrect = new Rectangle(x, y, 100, 100);
    		for(int i = 0; i < flyers.size(); i++) {
    			flyers.get(i).draw(g);
    		}
    	    imgchoosetimer--;
    	    
    		
    		// With no punch, the sprite alternates standing frames every 20 frames. After Z sets
    		// the timer to 21, the punch image and ispunching last 21 frames until imgchooser
    		// clears them.
    		if(imgchoosetimer <= 0) {
    			imgchooser();
    			imgchoosetimer = 20;
    		}
    	      
    	    // Gravity adds 10 before velocity is applied. A jump from y 400 with vely -22 moves
    	    // the player to 378, then next frame to 378 + 10 - 21 = 367.
    	    gravity();
    		moveplayer();
    		// Crawlers are drawn first and then checked against the player in handlecrawlerstuff.
    		spawnanddrawcrawlers(g);
    		handlecrawlerstuff();
    		spawnanddrawflyers(g);
    		spawnanddrawfireballs(g);
    		spawnanddrawrocks(g);
    		// May set haswon, which skips this whole block from the next frame on.
    		dobossstuff(g);
    		
    		handleexplosionlist(g);
    		spawnanddrawtrees(g);
    		// Also checks lives; at zero it sets isdead, so this block does not run again and the
    		// death sound plays once.
    		handlelives(g);
    		drawshieldbar(g);
    		
    
    		// Runs after drawing, so a background or ground image loaded at a stage boundary shows
    		// from the next frame.
    		handledistance(g2);
    		displayhurtboom(g);
    		displayboom(g);
    		showmarkers(g);
    		
    		
    		}
    		
    		// While paused, the game block above is skipped, so all timers and positions stay
    		// frozen and only the pause image is drawn.
    		if(ispaused) {
    			g.drawImage(pausepic, 0, 0, 800, 600, this);
    		}
    		
    		
    		if(isdead) {
    			dedimgtimer--;
    			// The first swap comes 15 frames after death, and each later swap comes after 30
    			// frames. Each swap reloads the image from its file.
    			if(dedimgtimer <= 0) {
    				if(dedimg) {
    					imgdead = loadImage("src/Mygame/pics/gameover1.png", "pics/gameover1.png");
    				}
    				else {
    					imgdead = loadImage("src/Mygame/pics/gameover.png", "pics/gameover.png");
    				}
    				dedimg = !dedimg;
    				dedimgtimer = 30;
    			}
    			g.drawImage(imgdead, 0, 0, 800, 600, this);
    		}
    	
    		// bosstheme.stop() runs every frame while the win screen shows. yaysound starts
    		// only once, guarded by hasplayedyay.
    		if(haswon) {
    			bosstheme.stop();
    			g.drawImage(winpic, 0, 0, 800, 600, this);
    			if(!hasplayedyay) {
    			yaysound.loop();
    			hasplayedyay = true;
    			}
    		}
    		
       
    	}
    	
    	
    	else {
    		// Menu flicker: the first swap comes after 15 frames and each later one after 30. A
    		// false menuimgchoice shows the second menu image.
    		menuimgtimer--;
    		if(menuimgtimer <= 0) {
    			menuimgchoice = !menuimgchoice;
    			if(menuimgchoice == false) {
    				imgstartscreen = loadImage("src/Mygame/pics/menuscreen2.png", "pics/menuscreen2.png");
    				menuimgtimer = 30;
    			}
    			else {
    				imgstartscreen = loadImage("src/Mygame/pics/menuscreen1.png", "pics/menuscreen1.png");
    				menuimgtimer = 30;
    			}
    			
    		}
        	g.drawImage(imgstartscreen, 0, 0, getWidth(), getHeight(), this);
        	// Starts the menu music only once; handledistance stops it on the first frame of play.
        	if(!hasplayedmenumusic) {
        	menutheme.loop();
        	hasplayedmenumusic = true;
        	}
    	}
   
    	
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
    	// Every handler below reads this set, so the new key counts together with keys already
    	// held.
    	keyspressed.add(e.getKeyCode());
    	// A jump starts only while standing on the ground (y == 400).
    	if (keyspressed.contains(KeyEvent.VK_UP) && vely != -22 && y == 400) {
    		vely -= 22;
    		img = loadImage("src/Mygame/pics/guystanding2.png", "pics/guystanding2.png");
    		
    	}
    	// Each press event adds a push to velx, so repeated events stack. The push is 17 instead
    	// of 20 when up is held too.
    	if (keyspressed.contains(KeyEvent.VK_LEFT)) {
    		if(keyspressed.contains(KeyEvent.VK_UP)) {
    		velx -= 17;
    		}
    		else {
    			velx -= 20;
    		}
    	}
    	if (keyspressed.contains(KeyEvent.VK_RIGHT)) {
    		if(keyspressed.contains(KeyEvent.VK_UP)) {
    		velx += 17;
    		}
    		else {
    			velx += 20;
    		}
    	}
    	
    	
      
    //  z key punches
       
     if ((keyspressed.contains(KeyEvent.VK_Z) || e.getKeyCode() == KeyEvent.VK_Z  || e.getKeyCode() == KeyEvent.VK_Z
    		 || keyspressed.size() == 0) && !ispaused && !haswon && hasgamestarted && !isdead){
    	 // An upward punch needs the player on the ground. It holds the punch-up image for 30
    	 // frames and adds -12 to vely so the player hops.
    	 if(keyspressed.contains(KeyEvent.VK_UP) && y == 400) {
    		 imgchoosetimer = 30;
    		 img = punchup;
    		 ispunching = false;
    		 ispunchingup = true;
    		 vely-=12;
    		 
    	}
 
    	else if(ispunchingup == false) {
    		 imgchoosetimer = 21;
         	img = loadImage("src/Mygame/pics/guypunch.png", "pics/guypunch.png");
         	ispunching = true;
         	ispunchingup = false;
         	if(keyspressed.contains(KeyEvent.VK_LEFT) == false && keyspressed.contains(KeyEvent.VK_RIGHT) == false) {
    		velx += 20;
    		}
    	}
    	 
    	 // The punch sound is not restarted while it is still playing.
    	 if(punch.isrunning() == false) {
    		 punch.play();
    	 }
    }
     
     // Down while airborne adds 20 downward speed for a fast fall.
     if (keyspressed.contains(KeyEvent.VK_DOWN) && y <400) {
 		vely += 20;
 	}
    
     
     if(keyspressed.contains(KeyEvent.VK_SPACE) && hasgamestarted == false) {
    	 hasgamestarted = true;
     }
    
     if(keyspressed.contains(e.getKeyCode()) == false) { 
    	 	keyspressed.add(e.getKeyCode());
     }
     
     // Shielding starts only while shield energy remains. It cancels any punch and calls
     // imgchooser to switch to a shielding frame at once, which also flips runcycle.
     if(e.getKeyCode() == KeyEvent.VK_X && shieldtimer > 0) {
    	 isshielding = true;
    	 ispunching = false;
    	 ispunchingup = false;
    	 imgchooser();
    	 
    }
     // R restores every field and returns to the menu, because resetall sets hasgamestarted to
     // false.
     if(e.getKeyCode() == KeyEvent.VK_R && hasgamestarted) {
    	 resetall();
     }
     
     System.out.println(e.getKeyCode());
  
    }

    public void keyReleased(KeyEvent e) {
    	
    	// P toggles pause on release. Pausing stops whichever themes are running and records them,
    	// and unpausing resumes those with continuesound.
    	if(e.getKeyCode() == KeyEvent.VK_P) {
    		ispaused = !ispaused;
    		if(ispaused) {
    			if(foresttheme.isrunning()) {
    				foresttheme.stop();
    				isforestpaused = true;
    			}
    			if(mountaintheme.isrunning()) {
    				mountaintheme.stop();
    				ismountainspaused = true;
    			}
    			if(deaththeme.isrunning()) {
    				deaththeme.stop();
    				isdarkthemepaused = true;
    			}
    			if(bosstheme.isrunning()) {
    				bosstheme.stop();
    				isbossthemepaused = true;
    			}
    		}
    		else {
    			if(isforestpaused) {
    				foresttheme.continuesound();
    				isforestpaused = false;
    			}
    			if(ismountainspaused) {
    				mountaintheme.continuesound();
    				ismountainspaused = false;
    			}
    			if(isdarkthemepaused) {
    				deaththeme.continuesound();
    				isdarkthemepaused = false;
    			}
    			if(isbossthemepaused) {
    				bosstheme.continuesound();
    				isbossthemepaused = false;
    			}
    		}
    	}
		System.out.println(keyspressed);
    	// Releasing X ends shielding. keyPressed can start it again while shieldtimer is positive.
    	if(e.getKeyCode() == KeyEvent.VK_X) {
    		isshielding = false;
    	}
    	
    	for(int i = 0; i < keyspressed.size(); i++) {
    		keyspressed.remove(e.getKeyCode());
    	}
    }


    public void gravity() {
      // Falls 10 pixels per frame and clamps to exactly 400, because keyPressed uses y == 400 as
      // the on-ground test.
      if (y < 400) {
        y += 10;
      }
      if (y > 400) {
    	  y = 400;
      }
    }
    
    public void moveplayer() {
      x += velx;
      y += vely;
      
      // The fields are int, so each compound step truncates toward zero. velx 20 becomes (int)
      // 19.5 = 19, and -20 becomes (int) -19.5 = -19, so speed decays by one per frame either way.
      if (velx > 0) {
    	  velx -= 0.5;
      }
      if (velx < 0) {
    	  velx += 0.5;
      }
      if (vely > 0) {
    	  vely -= 0.5;
      }
      if (vely < 0) {
    	  vely += 0.5;
      }
      // Past an edge, the player is nudged back 10 pixels and bounces at a fifth of the speed. For
      // example, velx -20 becomes 4 and velx -3 becomes 0.
      if (x < -50) {
    	  x += 10;
    	  velx *= -0.2;
      }
      
      if (x > 750) {
    	  x -= 10;
    	  velx *= -0.2;
      }
      // Past a wider limit, the player snaps back inside the screen: to 0 on the left or 700 on
      // the right.
      if (x < -70) {
    	  x = 0;
    	  
      }
      if (x > 770) {
    	  x = 700;
    	
      }
      
      // Caps upward speed. A jump of -22 plus a punch hop of -12, which would be -34, is cut to
      // -30.
      if(vely < -30) {
    	  vely = -30;
      }
    }

	public void spawnanddrawcrawlers(Graphics g) {
		
		
		// Crawlers stop spawning from distance 3000. They appear at x 950, past the right edge:
		// the first after 100 frames, then every 400 frames before distance 1500 and every 200
		// after.
		if(distance < 3000) {
			crawlertimer--;
		}
		if (crawlertimer <= 0) {
			crawlers.add(new Crawler(950));
			if(distance < 1500) {
				crawlertimer = 400;
			}
			else {
			crawlertimer = 200;
			}
        }
		for (int i = 0; i < crawlers.size(); i++) {
			crawlers.get(i).draw(g);
	     }
	}
	/**
	 * Tries the classpath resource first, which works when the game is packed in a jar, and then a
	 * path relative to the working directory. Returns null when both fail, after printing the
	 * stack traces of both attempts.
	 */
	public BufferedImage loadImage(String fileName, String filenamebackup) {
	        BufferedImage buff = null;
	        
	        try {
	        	// getResource gives null for a missing resource, and ImageIO.read then throws
	        	// IllegalArgumentException, which falls through to the file path.
	        	buff = ImageIO.read(getClass().getResource(filenamebackup));
	        }
	        catch (Exception e) {
	        	
	        	try {
	        	buff = ImageIO.read(new File(fileName));
	        	}
	        	catch (Exception e2) {
	        		e.printStackTrace();
	        		e2.printStackTrace();
	        		return null;
	        	}
	        	
	        }
	      return buff;
	    }
	public void imgchooser() {
		// Clearing both flags here ends the punch window that keyPressed opened by raising
		// imgchoosetimer.
		ispunching = false;
		ispunchingup = false;
		if(runcycle) {
			if(isshielding == false) {
			img = loadImage("src/Mygame/pics/guystanding1.png", "pics/guystanding1.png");
			}
			else {
				img = loadImage("src/Mygame/pics/guyshielding1.png", "pics/guyshielding1.png");
			}
		}
		else {
			if(isshielding == false) {
			img = loadImage("src/Mygame/pics/guystanding2.png","pics/guystanding2.png");
			}
			else {
				img = loadImage("src/Mygame/pics/guyshielding2.png", "pics/guyshielding2.png");
			}
		}
		// With runcycle true, the first frame loads now and the next call loads the second frame.
		if(runcycle == true) {
			runcycle = false;
		}
		else {
			runcycle = true;
		}
	}
	
	public void movebackgroundandgrass(Graphics g) {
		g.drawImage(imgback, 0, -100, 800, 800, this);
		// Both strips scroll 5 pixels per frame. Strip 1 reaches -800 after 160 frames while strip
		// 2 reaches 0, and strip 1 then jumps to 800 behind it, so the ground never has a gap.
		g.drawImage(imggrass, grassx1, 500, 800, 500, this);
		g.drawImage(imggrass, grassx2, 500, 800, 500, this);
		grassx1 -= 5;
		grassx2 -= 5;
		if(grassx1 < -799) {
			grassx1 = 800;
		}
		if(grassx2 < -799) {
			grassx2 = 800;
		}
	}
	    
	  /**
	   * Returns the boxed result of Rectangle.intersects, which is false for rectangles with no
	   * area.
	   */
	  public Boolean checkcollision(Rectangle rect1, Rectangle rect2) {
	        if (rect1.intersects(rect2)) {
	            return true;
	        }
	        return false;
	    }
	  
	  public void handleexplosionlist(Graphics g) {
		  
		  for(int i = 0; i < explosions.size(); i++)
		    {
		        explosions.get(i).draw(g);

		        // An explosion leaves the list once its countdown reaches zero or below.
		        if(explosions.get(i).countdown <= 0)
		        { explosions.remove(i);
		        }
		    }
	  }
	  public void handlecrawlerstuff() {
			for (int i = 0; i < crawlers.size(); i++) {
	     		// A crawler past x -60 is dropped, and the scan stops for this frame.
	     		if (crawlers.get(i).x < -60) {
	     			crawlers.remove(i);
	     			break;
	     		}
	     	   if (checkcollision(crawlers.get(i).hitbox, playerrect)) {
	     		   // A ground punch destroys the crawler, leaves an explosion at ground height and
	     		   // starts a 10-frame flash. The img != punchup check keeps an upward punch out
	     		   // of this branch.
	     		   if(ispunching == true && img != punchup) {
	     			   explosions.add(new Explosion(crawlers.get(i).x, 430));
	     			   Sound boom = new Sound("sounds/enemyhit.wav");
	     			   boom.play();
		  			crawlers.remove(i);
		  			boomtimer = 10;
		  			break;
		  		   }
	     		   else if(ispunchingup == true && crawlers.get(i).y == 400) {
	     			  crawlers.get(i).vely = -40;
	     			  crawlers.get(i).velx = 10;
	     			  explosions.add(new Explosion(crawlers.get(i).x,crawlers.get(i).y));
	     			 Sound boom = new Sound("sounds/enemyhit.wav");
	     			 boom.play();
	     			 boomtimer = 10;
	     		   }
	     	   }
	     	   if (crawlers.get(i).y <= 0) {
	     			explosions.add(new Explosion(crawlers.get(i).x, crawlers.get(i).y-100, 200));
	     			crawlers.remove(i);
	     		}
	     }
	  }
	  
	  public void spawnanddrawtrees(Graphics g) {
		  // Trees stop spawning from distance 1400. They appear at x 1000, and the gap 80 +
		  // randInt(-30, 30) lies between 50 and 110 frames.
		  if(distance < 1400) {
			treetimer--;
		  }
	   
	      if (treetimer <= 0) {
	   	   trees.add(new Tree(1000, 320));
	      
	   	   treetimer = 80 + randInt(-30, 30);
	      }
	      
	      for (int i = 0; i < trees.size(); i++) {
	   	   
	   	   Rectangle treerect = new Rectangle(trees.get(i).x, trees.get(i).y, 200, 200);
	   	   // A tree overlapping the player uses a different image from a tree that does not.
	   	   if (treerect.intersects(playerrect)) {
	   	  	 trees.get(i).setimage("src/Mygame/pics/tree.png", "pics/tree.png");
	   		} else {
	   			trees.get(i).setimage("src/Mygame/pics/treesolid.png", "pics/treesolid.png");
	   	   }
	   			
	   	   trees.get(i).draw(g);
	   	   
	   	   // Trees are kept until x -1000, well past the left edge.
	   	   if (trees.get(i).x < -1000) {
	   	  	 trees.remove(i);
	   	   }
	    }
	  }
	  /**
	   * With min -30 and max 30, nextInt(61) gives 0 to 60, so the result lies from -30 to 30.
	   */
	  public static int randInt(int min, int max) {

		    // NOTE: Usually this should be a field rather than a method
		    // variable so that it is not re-seeded every call.
		    Random random = new Random();

		    // nextInt is normally exclusive of the top value,
		    // so add 1 to make it inclusive
		    int randomNum = random.nextInt((max - min) + 1) + min;
		    

		    return randomNum;
	  }
	  
	  public void spawnanddrawflyers(Graphics g) {
		  // Flyers stop spawning from distance 1500. The first comes after 80 frames and the rest
		  // every 300, all at (830, 250).
		  if(distance < 1500) {
			flyerspawntimer--;
		  }
	      
	      if (flyerspawntimer <= 0) {
	        flyers.add(new Flyer(830, 250));
	        flyerspawntimer = 300;
	    }
	    for (int i = 0; i < flyers.size(); i++) {
	        flyers.get(i).draw(g);
	       
	        // Either kind of punch destroys a touching flyer. The loop stops after the first flyer
	        // that touches the player, punching or not; when not punching, handlelives takes the
	        // hit later in the same frame.
	        if(checkcollision(playerrect, flyers.get(i).rect)) {
	     	  if(ispunching) {
	     		 explosions.add(new Explosion( (int) flyers.get(i).x, (int) flyers.get(i).y));
					flyers.remove(i);
					Sound boom = new Sound("sounds/enemyhit.wav");
	     			boom.play();
	     			boomtimer = 10;
	     		  }
	     	  if(ispunchingup) {
	     		 explosions.add(new Explosion( (int) flyers.get(i).x, (int) flyers.get(i).y));
					flyers.remove(i);
					Sound boom = new Sound("sounds/enemyhit.wav");
	     			boom.play();
	     			boomtimer = 10;
	     		  }
	     	  
	     	  break;
	        }
	       
	       if (flyers.get(i).x <= -20) {
	      	 flyers.remove(i);
	      	
	       }
	     }
	    
	    
	}
	  
	  public void handlelives(Graphics g) {
		  for(int i = 0; i < flyers.size(); i++) {
			  // A flyer only hurts while neither punch flag is set. The shield destroys it without
			  // losing a life; otherwise a life is lost, and the hurt overlay and sound start.
			  if(checkcollision(flyers.get(i).rect, playerrect) && ispunching == false && ispunchingup == false) {
				  if(isshielding) {
					  explosions.add(new Explosion( (int) flyers.get(i).x, (int) flyers.get(i).y));
					  flyers.remove(i);
					  break;
				  }
				  else if(ispunching || ispunchingup) {
					  score += 10;
					  explosions.add(new Explosion( (int) flyers.get(i).x, (int) flyers.get(i).y));
					  flyers.remove(i);
					  break;
				  }
				  else {
				  lives--;
				  explosions.add(new Explosion( (int) flyers.get(i).x, (int) flyers.get(i).y));
				  flyers.remove(i);
				  playerhurt();
				  playerhurt.play();
				  }
				  
				  
			  }
		  }
		  for(int i = 0; i < crawlers.size(); i++) {
			  // Crawlers follow the same rule as flyers: a shield absorbs the contact, otherwise
			  // the player loses a life.
			  if(checkcollision(crawlers.get(i).hitbox, playerrect) && ispunching == false && ispunchingup == false) {
				  if(isshielding) {
					  explosions.add(new Explosion(crawlers.get(i).x, crawlers.get(i).y));
					  crawlers.remove(i);
					  break;
				  }
				  else {
				  lives--;
				  explosions.add(new Explosion(crawlers.get(i).x, crawlers.get(i).y));
				  crawlers.remove(i);
				  playerhurt();
				  playerhurt.play();
				  }
				  
			  }
		  }
		  for(int i = 0; i < rocks.size(); i++) {
			  // Rocks hit whether or not the player is punching. A shield blocks a rock at a cost
			  // of 10 shield energy; otherwise it costs a life.
			  if(checkcollision(rocks.get(i).rect, playerrect)) {
				  if(isshielding == false) {
				  lives--;
				  explosions.add(new Explosion(rocks.get(i).x, rocks.get(i).y));
				  rocks.remove(i);
				  playerhurt();
				  playerhurt.play();
				  break;
				  }
				  else {
					  explosions.add(new Explosion(rocks.get(i).x, rocks.get(i).y));
					  rocks.remove(i);
					  shieldtimer -= 10;
				  }
				  
			  }
		  }
		  
		  for(int i = 0; i < fireballs.size(); i++) {
			  // Falling fireballs cost a life unless the player is shielding; while shielding they
			  // stay in the list.
			  if(checkcollision(fireballs.get(i).rect, playerrect) && isshielding == false) {
				  lives--;
				  explosions.add(new Explosion(fireballs.get(i).x, fireballs.get(i).y));
				  fireballs.remove(i);
				  playerhurt();
				  playerhurt.play();
				  break;
			  }
		  }
		  
		  for(int i = 0; i < chickenfireballs.size(); i++) {
			  if(checkcollision(chickenfireballs.get(i).rect, playerrect)) {
				  // Touching a boss fireball without punching costs a life, even while shielding.
				  // A punch reverses its velocity with random jitter of up to 3 on each axis, only
				  // once per fireball, and sends it toward the boss.
				  if(ispunching == false && ispunchingup == false) {
					  explosions.add(new Explosion(chickenfireballs.get(i).x, chickenfireballs.get(i).y));
					  chickenfireballs.remove(i);
					  lives--;
				  }
				  else {
					  if(chickenfireballs.get(i).hasbeenhit == false) {
					  chickenfireballs.get(i).velx *= -1;
					  chickenfireballs.get(i).vely *= -1;
					  chickenfireballs.get(i).velx = chickenfireballs.get(i).velx + randInt(-3, 3);
					  chickenfireballs.get(i).vely = chickenfireballs.get(i).vely + randInt(-3, 3);
					  chickenfireballs.get(i).hasbeenhit = true;
					  }
					  
				  }
				  
			  }
		  }
		  // One heart is drawn per life, 50 pixels apart starting at x 5.
		  if(lives == 3) {
			  g.drawImage(imgheart, 5, 5, 50, 50, null);
			  g.drawImage(imgheart, 55, 5, 50, 50, null);
			  g.drawImage(imgheart, 105, 5, 50, 50, null);
		  }
		  if(lives == 2) {
			  g.drawImage(imgheart, 5, 5, 50, 50, null);
			  g.drawImage(imgheart, 55, 5, 50, 50, null);
		  }
		  if(lives == 1) {
			  g.drawImage(imgheart, 5, 5, 50, 50, null);
		  }
		  // Stops every stage theme. From the next frame, paintComponent shows the game-over
		  // screen instead of calling this method.
		  if(lives <= 0) {
			  isdead = true;
			  dedsound.play();
			  foresttheme.stop();
			  mountaintheme.stop();
			  deaththeme.stop();
			  bosstheme.stop();
		  }
		  if(lives > 3) {
			  lives = 3;
		  }
	  }
	  
	  public void handledistance(Graphics2D g) {
		  distance++;
		  // The exact matches fire once each, because distance grows by one per frame: 1 starts
		  // the forest music, 1500 the mountains, 1550 the full mountain background, 3000 a darker
		  // background and 4000 the dark area.
		  if(distance == 1) {
			  menutheme.stop();
			  foresttheme.play();
		  }
		  if(distance == 1500) {
			  foresttheme.stop();
			  mountaintheme.play();
			  currentarea = "Mountains";
			  imgback = loadImage("src/Mygame/pics/mountainshalf.png", "pics/mountainshalf.png");
	  			 imggrass = loadImage("src/Mygame/pics/stone.png", "pics/stone.png");
	  			showimage("src/Mygame/pics/mountainsareamarker.png", "pics/mountainsareamarker.png", 100);
		  }
		  if(distance == 1550) {
			  currentarea = "Mountains";
			  imgback = loadImage("src/Mygame/pics/mountains.png", "pics/mountains.png");
		  }
		  if(distance == 3000) {
			  imgback = loadImage("src/Mygame/pics/mountainsdark.png", "pics/mountainsdark.png");
		  }
		  if(distance == 4000) {
			  foresttheme.stop();
			  mountaintheme.stop();
			  deaththeme.play();
			  imgback = loadImage("src/Mygame/pics/deathbackground.png", "pics/deathbackground.png");
			  imggrass = loadImage("src/Mygame/pics/hellstone.png", "pics/hellstone.png");
			  showimage("src/Mygame/pics/deathareamarker.png", "pics/deathareamarker.png", 100);
			 
		  }
		  // The boss appears at 4500. Lives are refilled to 3, and pending falling fireballs are
		  // cleared because spawnanddrawfireballs stops drawing them once the boss has spawned.
		  if(distance == 4500) {
			  deaththeme.stop();
			  bosstheme.play();
			  lives = 3;
			  hasbossspawned = true;
			  fireballs.clear();
		  }
		 
	  }
	  
	  /**
	   * Swaps the area marker image and shows it for num frames through showmarkers.
	   */
	  public void showimage(String url, String urlback, int num) { 
		  imgareaheader = loadImage(url, urlback);
		  showimagetimer = num;
	  }
	  public void showmarkers(Graphics g) {
		  // The countdown stops at -10, so it cannot wrap around. While the timer is positive, the
		  // marker is centred: on an 800-wide view a 400-wide image is drawn at x 200.
		  if(showimagetimer > -10)
		  showimagetimer--;
		  
		 
		  
		  if(showimagetimer > 0) {
			  g.drawImage(imgareaheader, (getWidth() / 2 - imgareaheader.getWidth() / 2), getHeight() / 2 - imgareaheader.getHeight() / 2, this);
			  
		  }
	  }
	  public void playerhurt() {
		  // Ten frames means the overlay shows on 9 frames, because displayhurtboom decrements
		  // before drawing: 9 down to 1.
		  playerboomtimer = 10;
	  }
	  public void displayhurtboom(Graphics g) {
		  
		  // Decrements only while above -1, then draws while positive.
		  if(playerboomtimer > -1)
		  playerboomtimer--;
		  
		  
		  if(playerboomtimer > 0) {
			 g.drawImage(imgboom2, 0, 0, getWidth(), getHeight(), this);
		
		
	}
	  }
	  public void displayboom(Graphics g) {
		
		  // Same count as the hurt overlay: a boomtimer of 10 draws the flash on 9 frames.
		  if(boomtimer > -1)
		  boomtimer--;
		  
		  
		  if(boomtimer > 0) {
			 g.drawImage(imgboom, 0, 0, 800, 600, this);
			
			
		}
	}
	  
	 public void spawnanddrawrocks(Graphics g) {
		 // From distance 1500 to 4000 the rock timer drops once per frame. After 3000 the
		 // alternating flag adds a second drop on every other frame, so a 50-frame wait becomes
		 // about 34 frames.
		 if(distance > 1500 && distance < 4000) {
			 
			 rockspawntimer--;
			 if(distance > 3000 && shouldrocktimergodown) {
				 rockspawntimer--;
			 }
			 if(distance > 3000 && distance < 4000) {
			 shouldrocktimergodown = !shouldrocktimergodown;
			 }
			 
		 }
		 // Once the boss is at 7 health or less, rocks return, with the timer dropping once per
		 // frame, since the distance window has passed.
		 if(bosshealth <= 7) {
			 rockspawntimer--;
		 }
		 if(rockspawntimer <= 0) {
			 // After distance 3000, rocks fall within 150 pixels of the player's x instead of
			 // anywhere from 20 to 680.
			 if(distance > 3000) {
			 rocks.add(new Rock(randInt(x - 150, x + 150), randInt(70, 120)));
			 }
			 else {
				 rocks.add(new Rock(randInt(20, 680), randInt(70, 120)));
			 }
			 rockspawntimer = 50;
		 }
		 for(int i = 0; i < rocks.size(); i++) {
			 rocks.get(i).draw(g);
		 }
	 }
	 public void spawnanddrawclouds(Graphics g) {
		 // Clouds spawn and are drawn only before distance 3000. The first arrives after 70 frames
		 // and the rest every 300 to 600.
		 if(distance < 3000) {
			 cloudspawntimer--;
		 }
		 if(cloudspawntimer <= 0) {
			 cloudspawntimer = randInt(300, 600);
			 clouds.add(new Cloud(randInt(50, 150), randInt(80, 200)));
		 }
		 for(int i = 0; i < clouds.size(); i++) {
			 if(distance < 3000) {
			 clouds.get(i).draw(g);
			 }
		 }
		 
	 }
	 public void drawshieldbar(Graphics g) {
		 // Drains one unit of shield energy per shielding frame and draws the bar as shieldtimer
		 // pixels wide from x 170, so a full shield is 300 pixels.
		 if(isshielding) {
			 shieldtimer--;
		 }
		 g.setColor(Color.cyan);
		 if(isshielding)
		 g.fillRect(170, 10, shieldtimer, 40);
		
		 if(shieldtimer <= 0) {
			 isshielding = false;
		 }
	 }
	 
	 public void spawnanddrawfireballs(Graphics g) {
		 // Falling fireballs exist only before the boss. Between distance 4000 and 4500 the timer
		 // drops by 2 per frame, so the first fireball comes after 50 frames and later ones every
		 // 30. Each lands within 50 pixels of the player's x.
		 if(hasbossspawned == false) {
			 if(distance > 4000 && distance < 4500) {
				 fireballtimer-=2;
			 }
			 if(fireballtimer >= 6500) {
				 fireballtimer = 1;
			 }
		 if(fireballtimer <= 0) {
			 fireballs.add(new Fireball(x + randInt(-50, 50)));
			 fireballtimer = 60;
		 }
		 for(int i = 0; i < fireballs.size(); i++) {
			 fireballs.get(i).draw(g);
		 }
		 }
		 return;
		 
	 }
	 public void bossimgchooser() {
		 // Alternates between the two walking frames; the flip at the end sets the frame for the
		 // next call.
		 bossisshooting = false;
			if(bossruncycle) {
				imgboss = imgboss1;
			}
			else {
				imgboss = imgboss2;
			}
			if(bossruncycle == true) {
				bossruncycle = false;
			}
			else {
				bossruncycle = true;
			}
		}
	 
	 
	 public void dobossstuff(Graphics g) {
		 
		 // At zero health the boss stops acting and haswon is set instead.
		 if(bosshealth > 0) {
		 if(hasbossspawned) {
			 bossimgchoicetimer--;
			 bossshoottimer--;
			 // Shots come every 100 frames, the first after 90. Resetting the image timer to 60
			 // keeps the shooting frame up for 60 frames.
			 if(bossshoottimer <= 0) {
				imgboss = imgbossshoot;
				chickenfireballs.add(new Chickenfireball(510, 170, -5, randInt(1, 10)));
				bossshoot.play();
				bossshoottimer = 100;
				bossimgchoicetimer = 60;
			 }
			 
			 if(bossimgchoicetimer <= 0) {
				bossimgchooser();
				bossimgchoicetimer = 60;
			 }
			 
			 for(int i = 0; i < chickenfireballs.size(); i++) {
				 chickenfireballs.get(i).draw(g);
				 // Only fireballs whose lifetime exceeds 30 can damage the boss. Each hit removes
				 // the fireball, takes one health and shows a big explosion.
				 if(checkcollision(chickenfireballs.get(i).rect, bossrect ) && chickenfireballs.get(i).lifetime > 30) {
					 explosions.add(new Explosion(chickenfireballs.get(i).x, chickenfireballs.get(i).y, 100, "src/Mygame/pics/explosionbig.png", "pics/explosionbig.png"));
					 chickenfireballs.remove(i);
					 bosshealth--;
					 playerhurt.play();
					 
				 }
				
			 }
			
			
			 g.drawImage(imgboss, 500, -30, 300, 600, this);
			 g.setColor(Color.red);
			 // At 13 pixels per health point, full health 15 draws a 195-pixel bar.
			 g.fillRect(570, 10, bosshealth * 13, 20);
			 return;
	
		 }
		 }
		 else {
			 haswon = true;
		 }
	 }
	 public void resetall() {
		 // Stops every theme and the end sounds, then restores each listed field to its declared
		 // starting value. The lists, key set and sounds are built anew. Because hasgamestarted
		 // and hasplayedmenumusic become false, the next frame shows the menu and starts its music
		 // again.
		 foresttheme.stop();
		  mountaintheme.stop();
		  deaththeme.stop();
		  bosstheme.stop();
		  dedsound.stop();
		  yaysound.stop();
		  
		    x = 400;
		     y = 300;
		     velx = 0;
		      vely = 0;
		      crawlertimer = 100;
		      grassx1 = 0;
		      grassx2 = 800;
		    
		      imgboss1 = loadImage("src/Mygame/pics/boss1.png", "pics/boss1.png");
		      imgboss2 = loadImage("src/Mygame/pics/boss2.png", "pics/boss2.png");
		      imgbossshoot = loadImage("src/Mygame/pics/bossshoot.png", "pics/bossshoot.png");
		      imgboss = imgboss1;
		      
		      imgback = loadImage("src/Mygame/pics/background.png", "pics/background.png");
		      imgstartscreen = loadImage("src/Mygame/pics/menuscreen1.png", "pics/menuscreen1.png");
		      img = loadImage("src/Mygame/pics/guystanding1.png", "pics/guystanding1.png");
		      imggrass = loadImage("src/Mygame/pics/grass.png", "pics/grass.png");
		      imgboom = loadImage("src/Mygame/pics/boom.png", "pics/boom.png");
		      imgboom2 = loadImage("src/Mygame/pics/playerhurt.png", "pics/playerhurt.png");
		      punchup = loadImage("src/Mygame/pics/guypunchup.png", "pics/guypunchup.png");
		      imgheart = loadImage("src/Mygame/pics/heart.png", "pics/heart.png");
		      imgdead = loadImage("src/Mygame/pics/gameover1.png", "pics/gameover1.png");
		      imgareaheader = loadImage("src/Mygame/pics/forestareamarker.png", "pics/forestareamarker.png");
		      winpic = loadImage("src/Mygame/pics/winpic.png", "pics/winpic.png");
		      pausepic = loadImage("src/Mygame/pics/pausescreen.png", "pics/pausescreen.png");
		      
		      
		      crawlers = new ArrayList<Crawler>();
		      flyers = new ArrayList<Flyer>();
		      explosions = new ArrayList<Explosion>();  
		      trees = new ArrayList<Tree>();
		      rocks = new ArrayList<Rock>();
		      clouds = new ArrayList<Cloud>();
		      fireballs = new ArrayList<Fireball>();
		      chickenfireballs = new ArrayList<Chickenfireball>();
		      
		      
		      // A new empty set, so keys held at reset do not carry into the menu.
		      keyspressed = new HashSet<>();

		      runcycle = true;
		      imgchoosetimer = 20;
		      ispunching = false;
		      ispunchingup = false;
		      
		      boomtimer = 0;
		      numtimers = 0;
		      playerrect = new Rectangle(x, y, 100, 100);
		      
		      menutheme = new Sound("sounds/menuscreen.wav");
		      playerhurt = new Sound("sounds/playerhit.wav");
		      punch = new Sound("sounds/punch.wav");
		      foresttheme = new Sound("sounds/forest.wav");
		      mountaintheme = new Sound("sounds/mountains.wav");
		      deaththeme = new Sound("sounds/chickentheme.wav");
		      bossshoot = new Sound("sounds/fireshot.wav");
		      bosstheme = new Sound("sounds/bosstheme.wav");
		      yaysound = new Sound("sounds/yay.wav");
		      dedsound = new Sound("sounds/deathsound.wav");
		      
		      
		      treetimer = 40;
		      punchsoundtimer = 0;
		      flyerspawntimer = 80;
		      lives = 3;
		      isdead = false;
		      distance = 0;
		      hasplayedmenumusic = false;
		      currentarea = "Forest";
		      showimagetimer = 100;
		      playerboomtimer = 0;
		      rockspawntimer = 50;
		      hasgamestarted = false;
		      cloudspawntimer = 70;
		      shieldtimer = 300;
		      isshielding = false;
		      shouldrocktimergodown = true;
		      fireballtimer = 100;
		      bossruncycle = false;
		      bossisshooting = false;
		      hasbossspawned = false;
		      bossshoottimer = 90;
		      bossimgchoicetimer = 60;
		      bosshealth = 15;
		      bossrect = new Rectangle(560, 80, 300, 450);
		      haswon = false;
		      hasplayedyay = false;
		      menuimgtimer = 15;
		      menuimgchoice =false;
		      ispaused = false;
		       isforestpaused = false;
		       ismountainspaused = false;
		       isdarkthemepaused = false;
		       isbossthemepaused = false;
		       shouldrestart = false;
		       dedimgtimer = 15;
		       dedimg = false;
	
		    
		    }
	 }
