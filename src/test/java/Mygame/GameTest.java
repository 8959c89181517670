/*
 * Builds one Game per test, paints it frame by frame onto an off-screen picture and feeds it key
 * events by calling its listener methods directly, so keys act at once and frames advance only
 * when a test asks. Pixels of the picture are compared with the top-left pixel of the game's own
 * pictures, and sound state is read through Sound.isrunning. Most tests call run first to go from
 * the menu into play, then set fields such as distance, lives or timers to jump to the case they
 * check.
 */
package Mygame;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the real Game as Main joins it: keys through keyPressed and keyReleased, one frame per
 * paintComponent call on an 800 by 600 picture, and the real Sound.
 */
class GameTest {
  
  /**
   * JUnit Jupiter makes a new test instance per method by default, so each test starts from a
   * fresh Game.
   */
  Game game = new Game();
  /**
   * Every frame draws over the same picture, so at reads what the latest frame left there.
   */
  BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_ARGB);
  /**
   * Opaque ARGB values: cyan is read from the shield bar, red from the boss bar.
   */
  static final int cyan = 0xFF00FFFF;
  static final int red = 0xFFFF0000;
  
  @BeforeEach
  void setup(){
    // The panel has no window here, so it is given the 800 by 600 size of the picture it paints
    // into.
    game.setSize(800, 600);
  }
  
  void frames(int n){
    // Each frame takes a new Graphics from the picture and disposes it afterwards.
    for(int i = 0; i < n; i++){
      Graphics g = screen.getGraphics();
      game.paintComponent(g);
      g.dispose();
    }
  }
  
  void press(int code){
    // The event is handed straight to keyPressed, so its effect is visible before the next frames
    // call.
    game.keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
  }
  
  void release(int code){
    game.keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
  }
  
  int at(int x, int y){
    return screen.getRGB(x, y);
  }
  
  int colour(String pic){
    // Only pixel 0,0 is read, so a check passes only if the picture has that colour at the point
    // sampled on screen.
    return game.loadImage("", "pics/" + pic + ".png").getRGB(0, 0);
  }
  
  /** Starts a run from the menu; after 10 frames the player stands on the ground at y 400. */
  void run(){
    frames(1);
    press(KeyEvent.VK_SPACE);
    release(KeyEvent.VK_SPACE);
    frames(10);
  }
  
  Crawler touchingcrawler(){
    // 50 pixels right of the player is close enough to touch; the crawler is returned so a test
    // can move it or read its speed.
    Crawler c = new Crawler(game.x + 50);
    game.crawlers.add(c);
    return c;
  }
  
  @Test
  void startopensthemenuwindowwhosepictureswaps() throws Exception {
    Main.main(new String[0]);
    // The shown window is the first visible frame, and the game is the first child of its content
    // pane.
    JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst().get();
    Game shown = (Game) frame.getContentPane().getComponent(0);
    // The size is read on the Swing thread, where layout runs.
    SwingUtilities.invokeAndWait(() -> assertEquals(new Dimension(800, 600), shown.getSize()));
    assertTrue(Arrays.asList(frame.getKeyListeners()).contains(shown));
    // Waits at most 40 times 50 ms, two seconds, for the timer's repaints to set menuimgchoice.
    for(int i = 0; i < 40 && !shown.menuimgchoice; i++){
      Thread.sleep(50);
    }
    assertTrue(shown.menuimgchoice);
    assertTrue(shown.menutheme.isrunning());
    frame.dispose();
    shown.menutheme.stop();
    
    // Back on the test's own game: the menu picture is menuscreen1 after 20 frames, menuscreen2
    // after 50 and menuscreen1 again after 80.
    frames(20);
    assertEquals(colour("menuscreen1"), at(400, 300));
    frames(30);
    assertEquals(colour("menuscreen2"), at(400, 300));
    frames(30);
    assertEquals(colour("menuscreen1"), at(400, 300));
  }
  
  @Test
  void spacestartsarunintheforest(){
    // The menu theme starts during the first painted frame.
    frames(1);
    assertTrue(game.menutheme.isrunning());
    press(KeyEvent.VK_SPACE);
    frames(1);
    assertTrue(game.hasgamestarted);
    assertEquals("Forest", game.currentarea);
    assertTrue(game.foresttheme.isrunning());
    assertFalse(game.menutheme.isrunning());
    assertEquals(colour("forestareamarker"), at(300, 300));
    // The area marker still covers the centre after the first frame and is gone 99 frames later.
    frames(99);
    assertNotEquals(colour("forestareamarker"), at(300, 300));
  }
  
  @Test
  void arrowsmoveandjump(){
    run();
    press(KeyEvent.VK_RIGHT);
    frames(1);
    release(KeyEvent.VK_RIGHT);
    assertEquals(420, game.x);
    // Five frames after the key is released velx reads 14.
    frames(5);
    assertEquals(14, game.velx);
    press(KeyEvent.VK_UP);
    release(KeyEvent.VK_UP);
    frames(1);
    assertTrue(game.y < 400);
    frames(40);
    assertEquals(400, game.y);
    press(KeyEvent.VK_UP);
    release(KeyEvent.VK_UP);
    frames(3);
    int vely = game.vely;
    // Down adds 20 to vely inside keyPressed, with no frame in between.
    press(KeyEvent.VK_DOWN);
    assertEquals(vely + 20, game.vely);
  }
  
  @Test
  void punchdestroysacrawlerandpunchuplaunchesone(){
    run();
    touchingcrawler();
    // The punch sound starts on the key press; the crawler is removed on the next frame and leaves
    // one explosion.
    press(KeyEvent.VK_Z);
    release(KeyEvent.VK_Z);
    assertTrue(game.punch.isrunning());
    frames(1);
    assertTrue(game.crawlers.isEmpty());
    assertEquals(1, game.explosions.size());
    assertNotEquals(colour("grass"), at(10, 590));
    
    frames(30);
    Crawler c = touchingcrawler();
    // Up held while Z is pressed launches the crawler with vely -40 instead of removing it on
    // contact.
    press(KeyEvent.VK_UP);
    press(KeyEvent.VK_Z);
    release(KeyEvent.VK_Z);
    release(KeyEvent.VK_UP);
    frames(1);
    assertEquals(-40, c.vely);
    frames(10);
    assertTrue(game.crawlers.isEmpty());
    // The launched crawler is gone within 10 frames and its explosion has size 200.
    assertEquals(200, game.explosions.get(game.explosions.size() - 1).size);
  }
  
  @Test
  void holdingxshieldsagainstflyersandcrawlers(){
    run();
    // Shielding starts on the key press and swaps the sprite to one of two shielding pictures.
    press(KeyEvent.VK_X);
    assertTrue(game.isshielding);
    int sprite = game.img.getRGB(0, 0);
    assertTrue(sprite == colour("guyshielding1") || sprite == colour("guyshielding2"));
    game.flyers.add(new Flyer(game.x + 40, game.y));
    touchingcrawler();
    frames(1);
    assertTrue(game.flyers.isEmpty());
    assertTrue(game.crawlers.isEmpty());
    assertEquals(3, game.lives);
    assertEquals(299, game.shieldtimer);
    // The shield bar starts at x 170 and spans shieldtimer pixels: at 299, x 468 is cyan and x 470
    // is not.
    assertEquals(cyan, at(170 + 298, 30));
    assertNotEquals(cyan, at(170 + 300, 30));
    release(KeyEvent.VK_X);
    assertFalse(game.isshielding);
    frames(1);
    assertNotEquals(cyan, at(200, 30));
  }
  
  @Test
  void enemiesspawnandeachhitcostsalife(){
    run();
    // Ninety frames are enough for both enemy kinds to spawn; they are then cleared and lives
    // reset so the hit is counted from 3.
    frames(90);
    assertFalse(game.flyers.isEmpty());
    assertFalse(game.crawlers.isEmpty());
    game.crawlers.clear();
    game.flyers.clear();
    game.lives = 3;
    touchingcrawler();
    frames(1);
    assertEquals(2, game.lives);
    assertTrue(game.playerhurt.isrunning());
    assertNotEquals(colour("grass"), at(10, 590));
    frames(10);
    // The ground pixel flickers after a hit and is grass again within 10 frames.
    assertEquals(colour("grass"), at(10, 590));
    // With two lives a heart shows at x 80 but not at x 130.
    assertEquals(colour("heart"), at(80, 30));
    assertNotEquals(colour("heart"), at(130, 30));
    
    // Rocks spawn once distance passes 1600 and fireballs once it passes 4100.
    game.distance = 1600;
    frames(50);
    assertFalse(game.rocks.isEmpty());
    game.distance = 4100;
    frames(50);
    assertFalse(game.fireballs.isEmpty());
  }
  
  @Test
  void distancemovesthroughtheareastotheboss(){
    run();
    // Distance keeps growing during frames, so two frames from 1499 cross into the mountains.
    game.distance = 1499;
    frames(2);
    assertEquals("Mountains", game.currentarea);
    assertTrue(game.mountaintheme.isrunning());
    assertFalse(game.foresttheme.isrunning());
    assertEquals(colour("mountainsareamarker"), at(300, 300));
    assertEquals(colour("stone"), at(10, 590));
    game.distance = 1549;
    frames(2);
    assertEquals(colour("mountains"), at(5, 290));
    
    game.distance = 2999;
    frames(1);
    game.clouds.add(new Cloud(100, 100));
    frames(1);
    assertEquals(colour("mountainsdark"), at(5, 290));
    // After one frame the last cloud in the list sits at x 1000.
    assertEquals(1000, game.clouds.get(game.clouds.size() - 1).x);
    game.rockspawntimer = 1;
    frames(1);
    Rock rock = game.rocks.get(0);
    // A rock spawns within 150 pixels of the player.
    assertTrue(Math.abs(rock.x - game.x) <= 150);
    
    game.distance = 3999;
    frames(2);
    assertTrue(game.deaththeme.isrunning());
    assertFalse(game.mountaintheme.isrunning());
    assertEquals(colour("deathareamarker"), at(300, 300));
    assertEquals(colour("hellstone"), at(10, 590));
    
    // At 4499 the boss arrives on the next frame, lives are reset to 3, and a fireball on the
    // player then does no harm.
    game.distance = 4499;
    game.lives = 1;
    Fireball fire = new Fireball(game.x + 200);
    fire.y = game.y;
    game.fireballs.add(fire);
    frames(1);
    assertTrue(game.bosstheme.isrunning());
    assertFalse(game.deaththeme.isrunning());
    assertEquals(3, game.lives);
    assertTrue(game.hasbossspawned);
    game.x = fire.x;
    frames(1);
    assertEquals(3, game.lives);
  }
  
  @Test
  void reflectedfireballsbeattheboss(){
    run();
    game.distance = 4499;
    // Ninety-one frames into the boss fight it has fired one fireball and shows its shooting
    // picture.
    frames(91);
    assertEquals(1, game.chickenfireballs.size());
    assertSame(game.imgbossshoot, game.imgboss);
    Chickenfireball f = game.chickenfireballs.get(0);
    f.x = game.x;
    f.y = game.y;
    press(KeyEvent.VK_Z);
    release(KeyEvent.VK_Z);
    frames(1);
    assertTrue(f.hasbeenhit);
    assertTrue(f.velx > 0);
    
    // The reflected fireball is parked at 600,200 with no speed; health stays 15 for 30 frames and
    // drops to 14 on the 31st.
    f.x = 600;
    f.y = 200;
    f.velx = 0;
    f.vely = 0;
    f.lifetime = 0;
    frames(30);
    assertEquals(15, game.bosshealth);
    frames(1);
    assertEquals(14, game.bosshealth);
    // The boss bar starts at x 570 with 13 pixels per health point: at 14, x 747 is red and x 757
    // is not.
    assertEquals(red, at(570 + 14 * 13 - 5, 20));
    assertNotEquals(red, at(570 + 14 * 13 + 5, 20));
    
    game.bosshealth = 0;
    frames(1);
    assertTrue(game.haswon);
    assertEquals(colour("winpic"), at(400, 300));
    assertTrue(game.yaysound.isrunning());
    assertFalse(game.bosstheme.isrunning());
  }
  
  @Test
  void nolivesleftisgameover(){
    run();
    game.lives = 1;
    touchingcrawler();
    frames(1);
    assertTrue(game.isdead);
    assertTrue(game.dedsound.isrunning());
    assertFalse(game.foresttheme.isrunning());
    frames(20);
    int first = at(400, 300);
    frames(30);
    assertNotEquals(first, at(400, 300));
    assertTrue(first == colour("gameover") || first == colour("gameover1"));
  }
  
  @Test
  void pausestopsthethemeandcontinuesitwhereitstopped() throws Exception {
    run();
    // Sleeping lets the forest theme play so its stop position is above zero.
    Thread.sleep(300);
    press(KeyEvent.VK_P);
    release(KeyEvent.VK_P);
    assertTrue(game.ispaused);
    assertFalse(game.foresttheme.isrunning());
    int x = game.x;
    int distance = game.distance;
    frames(5);
    assertEquals(x, game.x);
    assertEquals(distance, game.distance);
    assertEquals(colour("pausescreen"), at(400, 300));
    int stoppedat = game.foresttheme.position;
    assertTrue(stoppedat > 0);
    // Unpausing resumes the forest theme from where it stopped and starts none of the other area
    // themes.
    press(KeyEvent.VK_P);
    release(KeyEvent.VK_P);
    assertTrue(game.foresttheme.isrunning());
    assertTrue(game.foresttheme.clip.getFramePosition() >= stoppedat);
    assertFalse(game.mountaintheme.isrunning());
    assertFalse(game.deaththeme.isrunning());
    assertFalse(game.bosstheme.isrunning());
  }
  
  @Test
  void restartgoesbacktothemenueverytime(){
    // Forty rounds of run and restart would fail if the sounds of each run kept their lines.
    for(int i = 0; i < 40; i++){
      run();
      press(KeyEvent.VK_R);
      release(KeyEvent.VK_R);
      assertFalse(game.hasgamestarted);
      frames(1);
      assertTrue(game.menutheme.isrunning());
      assertEquals(colour("menuscreen1"), at(400, 300));
    }
    // Stops the menu theme so it does not keep playing after the test.
    game.menutheme.stop();
  }
  
  @Test
  void theedgesbounceandclampandupwardspeediscapped(){
    // From 760 with velx 20 the player lands at 770 and bounces back with velx -3; from 790 it is
    // clamped to 700.
    game.x = 760;
    game.velx = 20;
    game.moveplayer();
    assertEquals(770, game.x);
    assertEquals(-3, game.velx);
    game.x = 790;
    game.velx = 20;
    game.moveplayer();
    assertEquals(700, game.x);
    // The left edge mirrors this: -60 becomes -70 with velx 3, and -70 with velx -20 is clamped to
    // 0.
    game.x = -60;
    game.velx = -20;
    game.moveplayer();
    assertEquals(-70, game.x);
    assertEquals(3, game.velx);
    game.x = -70;
    game.velx = -20;
    game.moveplayer();
    assertEquals(0, game.x);
    // An upward speed of -40 is capped at -30.
    game.vely = -40;
    game.moveplayer();
    assertEquals(-30, game.vely);
  }
  
  @Test
  void punchupleavesacrawlerthatisoffthegroundalone(){
    run();
    Crawler c = touchingcrawler();
    // At y 380 the crawler is off the ground, so punching up leaves it alone and it costs no life.
    c.y = 380;
    press(KeyEvent.VK_UP);
    press(KeyEvent.VK_Z);
    frames(1);
    assertEquals(0, c.vely);
    assertTrue(game.crawlers.contains(c));
    assertEquals(3, game.lives);
  }
  
  @Test
  void ashieldedrockcoststenframesandrainfireballsdonoharm(){
    run();
    press(KeyEvent.VK_X);
    Rock rock = new Rock(game.x, 80);
    rock.y = game.y - 10;
    game.rocks.add(rock);
    Fireball fire = new Fireball(game.x);
    fire.y = game.y;
    game.fireballs.add(fire);
    frames(1);
    // The shielded rock takes 10 frames of shield, plus 1 for the frame itself, 289 in all.
    assertEquals(300 - 10 - 1, game.shieldtimer);
    assertTrue(game.rocks.isEmpty());
    assertEquals(1, game.fireballs.size());
    assertEquals(3, game.lives);
    // With one frame of shield left, the shield ends on the next frame.
    game.shieldtimer = 1;
    frames(1);
    assertFalse(game.isshielding);
  }
  
  @Test
  void anunreflectedbossfireballhurtsandrocksfallonaweakboss(){
    run();
    // The boss flag is set by hand, so the boss fight runs without first crossing distance 4499.
    game.distance = 4600;
    game.hasbossspawned = true;
    game.chickenfireballs.add(new Chickenfireball(game.x + 5, game.y, -5, 0));
    frames(1);
    assertEquals(2, game.lives);
    assertTrue(game.chickenfireballs.isEmpty());
    game.rockspawntimer = 1;
    // Rocks fall during the boss fight only once its health is 7 or less.
    game.bosshealth = 8;
    frames(1);
    assertTrue(game.rocks.isEmpty());
    game.bosshealth = 7;
    frames(1);
    assertEquals(1, game.rocks.size());
  }
  
  @Test
  void restartonthewinscreenstopsthewinsound(){
    run();
    game.bosshealth = 0;
    frames(1);
    Sound yay = game.yaysound;
    assertTrue(yay.isrunning());
    press(KeyEvent.VK_R);
    // The restart key stops the win sound inside keyPressed, before any frame.
    assertFalse(yay.isrunning());
  }
  
  @Test
  void asoundgivesitslinebackwhenitends() throws Exception {
    Sound hit = new Sound("sounds/enemyhit.wav");
    hit.play();
    assertTrue(hit.isrunning());
    // Waits at most 40 times 100 ms, four seconds, for the clip to end, close itself on its stop
    // event and stop reporting as running.
    for(int i = 0; i < 40 && hit.isrunning(); i++){
      Thread.sleep(100);
    }
    assertFalse(hit.isrunning());
  }
}
