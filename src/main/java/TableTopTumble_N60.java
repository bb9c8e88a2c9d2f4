/*
 * Runs a table-top car-bumping game as a MIDlet whose screens are driven by one shared numeric
 * state. A timer task fires every 60 ms and, depending on that state, calls scroll on the intro
 * canvas, the game canvas or one of the two online-score forms; each scroll advances its screen
 * and repaints, and paint draws whatever the current state shows. Almost all data lives in fields
 * of the MIDlet that the nested screen classes read and write through their app reference, so
 * loading, menus, car selection, the race and the final score hand over to one another by setting
 * state, fire and the display. The race itself is computed inside GameCanvas.paint: computer
 * steering, bumper and body collisions, movement, falls off the table, rounds and levels. A
 * six-entry local score table is kept through SaveGame as one separator-delimited string, and
 * scores can be sent to, or listed from, a server named by the Score-Server application property.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class TableTopTumble_N60 extends MIDlet{


	/**
	 * The shown screen is switched through this between intro, gameCanvas and the forms;
	 * FieldMover picks which scroll runs from state, not from what is shown.
	 */
	Display display;
	Intro intro;
	GameCanvas gameCanvas;

	/**
	 * Created fresh by Entername when a score is to be sent; FieldMover calls its scroll while
	 * state is 15.
	 */
	SubmitPoints submitPoints;
	/**
	 * Created by Intro.keyPressed on the left soft key in state 6 before state becomes 16, whose
	 * ticks call its scroll.
	 */
	ShowScore showScore;
    
	/**
	 * Timer task scheduled in startApp with a 60 ms period; its run method is where every scroll
	 * method is called from, on the timer's thread.
	 */
	FieldMover mover = new FieldMover(this);
	
	Timer timer = new Timer();
	
	/* GLOBAL VARIABLES */
	public int gamePaint; 
	/**
	 * Pause flag: set by GameCanvas.scroll when the canvas is hidden after painting and toggled by
	 * the right soft key in the race. While true, GameCanvas.paint only draws the PAUSED band,
	 * game keys are ignored and unsran returns 0.
	 */
	public boolean checkPause;
	/**
	 * Whether the player chose to submit the score online; Entername reads it to go on to
	 * SubmitPoints instead of the menu.
	 */
	public boolean yes;
	/**
	 * The score table as one string, in the format written by Entername and read back by
	 * restartGame.
	 */
	String store;
	String tempName;
	String playerName;
	/**
	 * Parallel arrays kept sorted from high to low by Sorting; index 5 is the slot a new result is
	 * written into before sorting, and only indices 0 to 4 are shown on the Top Score page.
	 */
	String[]names = {"Allen","Weaver","Sachs","Rickman ","Enrico","Fern"};
	int [] scores = {0,0,0,0,0,0};
	/**
	 * Scratch values for Sorting: temp holds a swapped score and xch counts the swaps in the
	 * current pass.
	 */
	public int temp;
	public int xch;
	/**
	 * Built during field initialisation; the Entername constructor stores its TextField in name,
	 * which has no initializer of its own and so keeps that value.
	 */
	public Entername enterName = new Entername(this);
	public TextField name;
//Sound
	byte[] SoundBuffer = new byte[200]; // Create a buffer to which you can load content from sound file on the disk
	/**
	 * Indexes match sdat; Intro plays 0 on the first intro frame and 3 on the result screen, and
	 * the race plays 2 when a car leaves the table.
	 */
	Sound[] sound = new Sound[4]; // The Sound instance array of objects
	String[] sdat = {"/intro.ott","/fall.ott","/hit.ott", "/over.ott"}; // Filename array

    Image icanvas,intrbg,intrcr,intrtx,intrtb,gmrtx,gmtxt,loading,tri;
    public Image hash,cari;
	int selectx,selecty,selectno,up,down,right,left,fire;
	int w,h,introcnt,x,y,start,endp,x1,y1,k,chr,lpp,inc,init;
	int cntri,cntrj,im,tdif;
	/**
	 * 0 means sound on and 1 off; Intro.scroll toggles it from menu item 4 and relabels that entry
	 * every tick.
	 */
	byte sound_on_off = 0; // used to flag sound playback state 
	byte state,count,rdy,game,selected,xy,gameend,fs,gmov,prc,nkpr;
	boolean kpr,dpt;

	/**
	 * Read by movetext as len[state - 3] for text states other than 6, which uses len[2].
	 */
	int[] len = { 1, 1, 1, 1, 1 , 1};
	int[] pg = { 1, 1, 1 , 1};

	/**
	 * A '#' marks a forced line break for frmarr; inittext wraps each text once into the vectors
	 * below.
	 */
	public String[] texts = { "Knock all your opponents off the table to come out on top in this crazy battle. So choose your desktop remote control racer, rev that engine and GO!",
			"LEFT: Turn Left.# RIGHT: Turn Right.# UP: Accelerate.# DOWN: Break & Reverse.",
			"Copyright \u00a9 Example Studio. For any enquiries,send an email to games@studio.example"+
			" Visit us at www.studio.example" };
	/**
	 * Entry n here is selected value n + 1 in Intro.scroll; entries 0 and 3 are rewritten every
	 * tick to match game and sound state.
	 */
	public String[] menu = { "Start2play", "Game2play", "How2play","Sound (on)", "Top Score", "Hall of Fame","About" ,"Exit" };
	public String[] submenu = { "Practice Mode", "Play Mode","Load Game" , "Main Menu" };
	/**
	 * Pause menu shown in state 9, with selected values 1 to 3 handled by Intro.scroll.
	 */
	public String[] Exmenu = { "Continue2play", "New Game" , "Main Menu" };
	/**
	 * Each vector holds a title at element 0 followed by the wrapped lines of its text.
	 */
	public Vector Game2play = new Vector(), How2play = new Vector(), about = new Vector();
	/**
	 * HighScore stores a score as two bytes, the quotient and remainder by this factor: 1030 is
	 * kept as 41 and 5 and read back as 41 * 25 + 5. The quotient fits a signed byte up to 127, so
	 * values round-trip exactly up to 3199.
	 */
	static final int SCORE_DIV = 25; 	//Score Division Factor
	/**
	 * Name of the RMS record store that HighScore deletes and recreates on every save.
	 */
	static final String DBNAME = "OOO"; //Data Base Name
	public boolean highscorecheck=true;
	public boolean highscoretext=false;
	public int score , level , health , life ;
	int diff,imno,rantem,cloind,iran;
	/**
	 * post receives the frame number that imgcnt derives from the counter of the same index in
	 * cntr.
	 */
	int[] post= new int [4];
	int[] cntr= new int [5];
	/**
	 * Slot 0 is the table background; slots 1 to 12 hold three frames per car, one per turning
	 * sub-step, in the order crtStr sets.
	 */
	public Image[] cars=new Image[13];
	String[] carsnm= { "/bg.gif","/car1.gif", "/car1a.gif", "/car1b.gif", "/car2.gif","/car2a.gif",
				   "/car2b.gif","/car3.gif", "/car3a.gif", "/car3b.gif", "/car4.gif", "/car4a.gif",
				   "/car4b.gif"};
	/**
	 * Race bookkeeping: noc is the highest car index in play (race loops run 0 to noc), crc counts
	 * computer cars still on the table, rp and ro count rounds won and lost in the current level,
	 * gc is the tick counter, carsel is the highlighted car's first image slot (1, 4, 7 or 10),
	 * lfc counts spin frames after a fall and colr is the HUD colour of the chosen car.
	 */
	int cx,cy,clc,txc,cdir,mx,my,noc,htm,lvl,crc,lscr,lf,trc,trsc,lfc,colr,round,rp,ro,gc,carsel;
	/**
	 * Per-car flags indexed [car][column]: 0 body contact, 1 index of the car in contact, 2 bumper
	 * hit, 3 frames spent in contact, 4 fallen off the table.
	 */
	int[][]crf=new int [4][5];
	/**
	 * cc picks which of two steering patterns a computer car follows (1 turns right near edges, 0
	 * left); cran is the tick period between its random turns.
	 */
	int[] cc= new int[4];
	int[] cran= new int[4];
	int ind;
	/**
	 * lch asks paint to set up the next level, strt is set by FIRE to start a round, trfj marks a
	 * traffic jam, rund asks for a new round and gwin picks the final message.
	 */
	boolean gwin,lch,strt,trfj,rund;
	/**
	 * Per-car state indexed [car][column]: 0 and 1 the centre x and y, 2 drawing rotation (0, 90,
	 * 180 or 270), 3 heading step 0 to 11, 4 sub-step 0 to 2 within its quarter, 5 speed, 6 input
	 * code, 7 pixels per movement unit, 8 and 9 width and height of its first image, 10 coasting
	 * direction.
	 */
	int[][]car=new int[4][11];

	/**
	 * Creating GameCanvas here sets w and h from the canvas size, which the loading screen, the
	 * intro layout and every other screen rely on.
	 */
	public TableTopTumble_N60() {
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}

	public void PlayAgain() {

	}

	/**
	 * Ends a game: gameend makes menu item 0 read Play again, and state 11 has Intro draw the
	 * final score once it is current.
	 */
	public void End() {
		gameend = 1;
		state = 11;
		display.setCurrent(intro);

	}

	public void startApp() {
		// The phone calls startApp again when it resumes the game. The game then goes on where it
		// was, on the timer that is already running.
		if (loading != null)
			return;
		try {
			loading = Image.createImage("/loading.gif");
			tri = Image.createImage("/arrow.gif");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Unable to create loading");
		}
		// Start in the loading state with the first menu item selected and the menu settling count
		// already past its limit.
		state = 0;
		count = 0;
		up = 0;
		down = 0;
		fire = 0;
		sound_on_off = 0;
		selectx = 0;
		selecty = 30;
		selectno = 1;
		selected = 1;
		prc = 11;
		// Ticks start at once; FieldMover calls intro.scroll for state 0, which repaints the
		// loading screen on every tick.
		timer.schedule(mover, 0L, 60L);
		display.setCurrent(intro);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/*HEX-TO-BYTES Conversion*/
	public static byte[] hexToBytes(String data)
	{
	 data = data.toUpperCase();          //Hex values should be in Upper Case
	 // Two characters make one byte and an odd trailing character is ignored. Letters are read as
	 // uppercase A–F, so "1F" and "1f" give 31.
	 byte bytes[] = new byte[data.length()/2];
	 int k=0,m=0,b=0;
	 for (int i=data.length()/2; i > 0; i--) {              //convert every character into bytes
	  if( data.charAt(k)>='0' && data.charAt(k)<='9' )
	    b = data.charAt(k)-'0';   
	  else
	    b = data.charAt(k)-'A' + 10; 
	    
	  b = b*16;
	  if( data.charAt(k+1)>='0' && data.charAt(k+1)<='9' )
	    b = b + data.charAt(k+1) - '0';  
	  else
	    b = b + data.charAt(k+1) - 'A' + 10;
	  // The cast keeps the low 8 bits, so "FF" (255) is stored as -1.
	  bytes[m] = (byte)b;
	  k=k+2; m++;
	 }
	 return bytes;
	}

	/*LOAD SOUND*/
	public static Sound loadSound(MIDlet instance,String filename, byte[] sndBuffer)
	{
	 try {
	  // A missing resource gives a null stream, so the read below throws and the catch returns
	  // null.
	  DataInputStream is=new DataInputStream(instance.getClass().getResourceAsStream(filename));
	  // One read fills at most sndBuffer.length bytes; the copy is sized to the count actually
	  // read so Sound gets only the tone data. An empty resource makes read return -1, and the
	  // negative array size throws into the catch.
	  byte[] sndTmp = new byte[is.read(sndBuffer)];
	  System.arraycopy(sndBuffer,0,sndTmp,0,sndTmp.length);// Copy array of bytes
	  Sound s1 = new Sound(sndTmp, Sound.FORMAT_TONE); 
	  is.close();
	  return s1;
	 } 
	 catch (Exception e) {
		  /* Unable to load or initialise the Sound stream */
		  e.printStackTrace();
		  // Callers store the null; playsnd's catch absorbs the exception that a null slot then
		  // causes.
		  return null;
		 }
	}

	/* HIGHSCORE SAVE DATA BASE */
	public void HighScore(int score)
	{
		// Replaces the stored score with the one given, whatever the store held: record 1 is read
		// (0 and 0 if absent), then the store is deleted and recreated so the new value is its
		// only record, which a new store numbers 1. Record-store errors are ignored.
		RecordStore rs = null; // This will be the recordstore object
	    byte[] rec = new byte[2];

	    try {
	      // Open (or create) and open the RMS record store
	      rs = RecordStore.openRecordStore(DBNAME, true);

	      // Get the record from the recordstore - levl and highscore
	      try {
	        rec = rs.getRecord(1);
	      } 
      	  catch (InvalidRecordIDException e) { 
	    	   rec[0] = 0;
	    	   rec[1] = 0;
	       }
	      // convert levl and highscore (record index 1) to an integer level
	      int drts = rec[0] * SCORE_DIV + rec[1];
	      
	      // Split for storage by SCORE_DIV, so 260 becomes 10 and 10.
	      int lvl = score/SCORE_DIV;
	      int low = score % SCORE_DIV;
	      // replace the stored record with the new score
	     
	      rs.closeRecordStore();
	      rs = null;
	      RecordStore.deleteRecordStore(DBNAME);
	      rs = RecordStore.openRecordStore(DBNAME, true);
	   
	      byte[] hScre = new byte[2];

	      hScre[0] = (byte) lvl;
	      hScre[1] = (byte) low;
	     	    
	      rs.addRecord(hScre, 0, hScre.length);

	      // Close the Recordstore
	      rs.closeRecordStore();
	    }
	    catch (RecordStoreException e) {
	      
	    }
	}
	/**
	 * Rebuilds the stored score as rec[0] * 25 + rec[1], so bytes 4 and 3 give 103; an absent
	 * record or any record-store error gives 0.
	 */
	public int HighScoreDisplayDB() 
  	{
	RecordStore rs = null; // This will be the recordstore object
	byte[] rec = new byte[2];

	try 
	{
      // Open (or create) and open the RMS record store
      rs = RecordStore.openRecordStore(DBNAME, true);
      // Get the record from the recordstore - level and highscore
      try 
      {
        rec = rs.getRecord(1);
                 
        // Close the Recordstore
       rs.closeRecordStore();
       rs = null;
       // convert level and highscore (record index 1) to an integer level
      int lvl = rec[0] * SCORE_DIV + rec[1];
      return lvl;
      	}
      catch (InvalidRecordIDException e) { 
    	  // If we didn't find it, then just set the highscore to 0
    	  // and allow the recordstore to add it later
    	  rec[0] = 0;
		// Close the Recordstore
		  rs.closeRecordStore();
		  rs = null;
    	  return 0;
    	  
       }
      
	}
	catch (RecordStoreException e) {
	  
	}

	// If error, display 0
	return 0;
	}
	
	/**
	 * Draws part of an ellipse centred on x, y with full width a and height b, by moving to the
	 * top-left corner drawArc expects.
	 */
	public void ellipse(Graphics g, int x, int y, int a, int b, int startAngle, int arc)
	{
		g.drawArc(x - a / 2, y - b / 2, a, b, startAngle, arc); 
	}
	/*SPLIT TEXT INTO LINES OF AT MOST chr CHARACTERS ('#' FORCES A BREAK)*/
	public void frmarr(String str, Vector v, int chr) {
		// Each pass looks at the first chr + 1 characters: a '#' found scanning back from index
		// chr ends the line before it; otherwise the last space does, and that space stays on the
		// line; with neither, the text is cut after chr + 1 characters. With chr 30, texts[1]
		// breaks first at its '#' at index 16, giving "LEFT: Turn Left.".
		boolean k = true;
		String spc = " ";
		int j = 0;
		boolean flag = false;
		while (flag != true) {
			if (str.length() >= chr) {
				j = chr;

				String sub = str.substring(0, j + 1);
				// k stays true only when a '#' is found; if the scan reaches index 0 without one,
				// k turns false and the space search below runs instead.
				while (sub.charAt(j) != '#' && k == true) {
					j--;
					if (j <= 0) {
						j = chr;
						k = false;
					}
				}
				while (sub.charAt(j) != ' ' && k == false) {
					j--;
					if (j <= 0) {
						j = chr;
						break;
					}

				}
				// The consumed text includes the break character itself, so neither the '#' nor
				// the breaking space starts the next line.
				str = str.substring(j + 1, str.length());

				if (k == true) {
					v.addElement(sub.substring(0, j));
				} else {
					v.addElement(sub.substring(0, j + 1));
				}
			}
			else {
				// Text shorter than chr becomes the last line and ends the loop.
				v.addElement(str.trim()); // get rid of leading and trailing spaces
				flag = true;
				j = 0;
				v.trimToSize();
			}
			// Every pass trims the remainder and appends one space, so each line starts without
			// leading blanks.
			str = str.trim().concat(spc);
			k = true;
		}
	}
	/**
	 * Loads imgstr[i] into img[i] for sp to ep inclusive; a file that fails leaves its slot as it
	 * was and the rest still load.
	 */
	public void crtimg(int sp, int ep, Graphics g, Image[] img, String[] imgstr)
	{
		 for (int i=sp; i <= ep; i++) {
		      try {
		        img[i] = Image.createImage(imgstr[i]);
		      } 
		      catch (Exception e) {  
		        e.printStackTrace();
		        System.out.println("Unable to create " + imgstr[i]);
		      }
		    }
	}
	/**
	 * A missing separator or a non-numeric score throws into the catch, leaving entries parsed
	 * before it updated and the rest as they were; a string with no '@' changes nothing.
	 */
	void restartGame(String st) 
	{
	       try 
	       {
	          //store is in the format: name0@score0/name1*score1~name2^score2(name3)score3!name4#score4%name5&score5
		        names[0] = st.substring(0,st.indexOf('@')); // Record Name
		         // Each field sits between its own separators in the order @ / * ~ ^ ( ) ! # % &.
		         // Names hold none of them (Entername replaces them), because indexOf finds the first match.
		         scores[0] = Integer.parseInt(st.substring(st.indexOf('@')+1,st.indexOf('/'))); //Record Score
		         names[1] = st.substring(st.indexOf('/') + 1, st.indexOf('*'));
		         scores[1] = Integer.parseInt(st.substring(st.indexOf('*') + 1,st.indexOf('~')));
		         names[2] = st.substring(st.indexOf('~') + 1, st.indexOf('^'));
		          scores[2] = Integer.parseInt(st.substring(st.indexOf('^') + 1,st.indexOf('(')));
		         names[3] = st.substring(st.indexOf('(') + 1, st.indexOf(')'));
		          scores[3] = Integer.parseInt(st.substring(st.indexOf(')') + 1,st.indexOf('!')));
		          names[4] = st.substring(st.indexOf('!') + 1, st.indexOf('#'));
		         scores[4] = Integer.parseInt(st.substring(st.indexOf('#') + 1,st.indexOf('%')));
		         names[5] = st.substring(st.indexOf('%') + 1, st.indexOf('&'));
		        // The last score runs to the end of the string, so "A@9/B*8~C^7(D)6!E#5%F&4"
		        // yields scores 9 down to 4 for names A to F.
		        scores[5] = Integer.parseInt(st.substring(st.indexOf('&') + 1,st.length()));
	       } 
	       catch (Exception e) 
	       {
	           System.out.println("Here is an exception in reading Game settings" + e);
	       }
		   
     }
	/**
	 * Bubble sort, highest score first, moving each name with its score; a pass with no swap ends
	 * early. The strict comparison leaves equal scores in place, so a new result in slot 5 that
	 * ties an old one stays below it.
	 */
	public void Sorting()
	{
		for(int i = 0; i<scores.length; i++)
		{
			xch = 0;
			for(int j = 0; j<scores.length - i -1; j++)
				if(scores[j]<scores[j+1])
				{
					temp = scores[j];
					tempName = names[j];
					scores[j] = scores[j+1];
					names[j] = names[j+1];
					scores[j+1] = temp;
					names[j+1] = tempName;
					xch +=1;
				}
					
			//If sorted
				if(xch == 0)
					break;
					
		}
	}
	/**
	 * Rewrites carsnm slots 1 to 3 with car sel + 1's three frames and fills 4 to 12 with the
	 * other cars in ascending order; for sel 2 the groups read car3, car1, car2, car4. The images
	 * only change once crtimg reloads them.
	 */
	public void crtStr(int sel)
	{
		int c = 1;
		carsnm[1] = "/car" + (sel+1) + ".gif";
		carsnm[2] = "/car" + (sel+1) + "a"+ ".gif";
		carsnm[3] = "/car" + (sel+1) +"b"+ ".gif";
		for (int i=0; i <= 3;i++)
			if(i!=sel)
			{
			 	c+=3;
			 	carsnm[c] = "/car" + (i+1) + ".gif";
				carsnm[c+1] = "/car" + (i+1) +"a"+ ".gif";
				carsnm[c + 2] = "/car" + (i + 1) +"b"+ ".gif";
			}
	}
	
	/**
	 * Drops the references from sp to ep so the old images can be reclaimed before crtimg loads
	 * replacements.
	 */
	public void nullimg(int sp, int ep, Image[] img) 
	{

		for (int i=sp; i <= ep; i++) {
			if (img[i] != null) 
				img[i] = null;
		}
	}

	/**
	 * Writes widths into arr[0] and heights into arr[1]; every img entry must be loaded and both
	 * rows must be at least img.length long.
	 */
	public void getwh(Image[] img, int[][] arr) {

		for (int i=0; i < img.length; i++) {
			arr[0][i] = img[i].getWidth();
			arr[1][i] = img[i].getHeight();
		}
	}

	/**
	 * Frame counter for one index: post gets cntr / Hold and cntr wraps at imgnos * Hold, so 3
	 * frames held 2 ticks each give post 0, 0, 1, 1, 2, 2 and then repeat.
	 */
	public void imgcnt(int imgnos, int Hold, int index) 
	{

		if (cntr[index] == imgnos * Hold)
		{
				cntr[index] = 0;
		}
		
		
		post[index] = cntr[index] / Hold;
		 cntr [index] +=1;
	}
	/**
	 * Draws the intro backdrop and advances its animation by one frame for several states through
	 * t: 0 intro, 1 menu and pause, 2 game over (game-over text and no bottom title), 3 background
	 * and table only. The phases are held in clc, cy, cdir and txc, which initintro and setani
	 * set.
	 */
	public void drawImg(Graphics g,int t)
	{
		g.drawImage(intrbg, 0, 0, Graphics.TOP | Graphics.LEFT);
		if(t!=3)
		{
 		 g.drawImage(intrcr,cx,cy,Graphics.BOTTOM | Graphics.LEFT);
		}
		g.drawImage(intrtb,0,h,Graphics.BOTTOM | Graphics.LEFT);
		// Phase 1: the top text is revealed 20 pixels wider each frame through a clip; the clip
		// set here stays in place for the rest of this paint.
		if(clc<=w)
		{
			clc+=20;
			g.setClip(0, 0, clc, 80);
			if(t!=3)
			{
			 if(t!=2)
			 {
				g.drawImage(intrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);
			 }
			 else
			 {
				g.drawImage(gmrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);	 
			 }
			 }
			}
		else 
		{
			// Phase 2: the car climbs 10 up and 14 left per frame while it is still at or below h
			// - 28 and cdir is 0.
			if(cy>=(h-28) && cdir==0)
			  {
				cy=cy-10;
				cx=cx-14;
				g.setClip(0, 0, w,h);
				if(t!=3)
				{
				 if(t!=2)
				 {
					g.drawImage(intrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);
				 }
				 else
				 {
					g.drawImage(gmrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);	 
				 }
				}
		      }
			else if(txc>=0)
		     {
 				 	// Phase 3: cdir 1 stops phase 2 for good, the car comes back down toward h -
 				 	// 26 and the bottom title is revealed from the right as txc drops by 20 per
 				 	// frame.
 				 	cdir=1;
					if(cy<=h-26)
					{
 					 cy=cy+10; cx=cx+7;}
					txc=txc-20;
					if(t!=3)
					{
					 if(t!=2)
					 {
						g.drawImage(intrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);
					 }
					 else
					 {
						g.drawImage(gmrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);	 
					 }
					}	
					// The clip starts at txc, so only the part of the bottom title right of it
					// shows this frame.
					g.setClip(txc,h-30,w,50);
					if(t!=2)
					 {
 					 g.drawImage(gmtxt,w/2,h-30,Graphics.TOP | Graphics.HCENTER);
					 }
				}
			else
			{
				// Final frame: everything drawn unclipped and no position changes, so later frames
				// repeat it.
				g.setClip(0, 0, w,h);
				if(t!=3)
				{
				 if(t!=2)
				 {
					g.drawImage(intrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);
				 }
				 else
				 {
					g.drawImage(gmrtx,w/2,2,Graphics.TOP | Graphics.HCENTER);	 
				 }
				}
				if(t!=2)
				{
				 g.drawImage(gmtxt,w/2,h-30,Graphics.TOP | Graphics.HCENTER);
				}
				
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setColor(255,255,0);
				
				// At the end of the intro animation this presses fire for the player, so
				// Intro.scroll moves on to the menu with item 1 selected.
				if(t==0)
				{
				fire=1;
				selected=1;
				}
			}
		}
	}
	/**
	 * Restarts the drawImg animation: car below the screen (cy = h + 30), top text hidden (clc 0),
	 * bottom text hidden (txc = w) and the climb allowed (cdir 0).
	 */
	public void initintro() 
	{
		prc=11;
		 cx=90;
		 cy=h+30;
		 clc=0;
		 txc=w;
		 cdir=0;
		
	}
	/**
	 * Puts drawImg at the end of its animation: cdir 1 blocks the climb, txc -4 fails the reveal
	 * test, and clc 180 passes clc <= w only on screens at least 180 wide, so on narrower ones the
	 * still final frame is drawn at once.
	 */
	public void setani() 
	{
		 cx=13;
		 cy=188;
		 clc=180;
		 txc=-4;
		 cdir=1;
		
	}
	/**
	 * Car 0, which the player drives, starts 30 above centre facing up (heading 0) at speed 2; its
	 * size comes from its first frame, so cars[1] must be loaded before this runs. The other three
	 * start below, left and right of centre the same way.
	 */
	public void initcar1()
	{
		car[0][0]=w/2;
		car[0][1]=(h/2)-30;
		car[0][2]=0;
		car[0][4]=0;
		car[0][3]=0;
		car[0][5]=2;
		car[0][6]=0;
		car[0][7]=0;
		car[0][8]=cars[1].getWidth();
		car[0][9]=cars[1].getHeight();
		car[0][10]=0;
		cc[0]=1;
		cran[0]=50;
	}	
	/**
	 * Starts 30 below centre with heading 6, which moves down (rotation 180).
	 */
	public void initcar2()
	{
		car[1][0]=w/2;
		car[1][1]=(h/2)+30;
		car[1][2]=180;
		car[1][4]=0;
		car[1][3]=6;
		car[1][5]=2;
		car[1][6]=0;
		car[1][7]=1;
		car[1][8]=cars[4].getWidth();
		car[1][9]=cars[4].getHeight();
		car[1][10]=0;
		cran[1]=40;	
		cc[1]=1;
		
		
	}	
	/**
	 * Starts 30 left of centre with heading 9, which moves left (rotation 90).
	 */
	public void initcar3()
	{
		car[2][0]=(w/2)-30;
		car[2][1]=h/2;
		car[2][2]=90;
		car[2][4]=0;
		car[2][3]=9;
		car[2][5]=2;
		car[2][6]=0;
		car[2][7]=0;
		car[2][8]=cars[7].getWidth();
		car[2][9]=cars[7].getHeight();
		car[2][10]=0;
		cc[2]=1;
		cran[2]=78;
		
	}	
	/**
	 * Starts 30 right of centre with heading 3, which moves right (rotation 270).
	 */
	public void initcar4()
	{
		car[3][0]=(w/2)+30;
		car[3][1]=h/2;
		car[3][2]=270;
		car[3][4]=0;
		car[3][3]=3;
		car[3][5]=2;
		car[3][6]=0;
		car[3][7]=0;
		car[3][8]=cars[10].getWidth();
		car[3][9]=cars[10].getHeight();
		car[3][10]=0;
		cc[3]=1;
		cran[3]=89;
	}
	/**
	 * Resets a game to level 1: all four cars placed, counters and flags cleared, carsnm back to
	 * default order, and noc 1 so only cars 0 and 1 race. Called from loading, from menu item 1
	 * when no game is resumed and from the pause menu's New Game.
	 */
	public void initpara()
	{
		highscorecheck=true;
		highscoretext=false;
		count=0;
		initcar1();
		initcar2();
		initcar3();
		initcar4();
		round=1;//round count
		rp=0;//round positive count
		ro=0; //round opposite count
		// Only the names change here; state 13 reloads the images with the chosen car first.
		crtStr(0);
		score=0;
		store="";
		carsel=1;
		 ind=0;
		 noc=1;
		 lvl=1;
		 lf=3;
		 // lfc above 10 means no spin of the player's car is pending.
		 lfc=11;
		 colr=0xff0000;
		// One computer car is on the table at level 1.
		crc=noc;
		lscr=1000;
		lch=false;
		strt=false;
		trfj=false;
		rund=false;
		for(int i=0;i<=4;i++)
		{
			for(int j=0;j<=3;j++)
			{
				crf[j][i]=0;
			}
		}
		if(game==0)/*Load the saved score table*/
		{
			store=SaveGame.getGameData();
			// A string holding none of the separators leaves the default table unchanged.
			restartGame(store);
		}
		
	}

/*MOVING INTRO ANIMATIONS*/
	public void mvinit() {

		// Zeroes the first three frame results and all five frame counters used by imgcnt.
		for (int i=0; i <= 2; i++) {
			post[i] = 0;
		}
		for (int i=0; i <= 4; i++) {
			cntr[i] = 0;
		}
	}
	
/*INITIALISE TEXT BOX*/
	public void inittext() {

		// Text-box layout for the Game2play, How2play and About pages: 14-pixel lines, 8 per page,
		// so endp is 112 pixels, with the first line at init = 27. The vectors are filled by
		// appending, and this runs from the loading screen.
		x = 30;
		y = 30;
		start = 5;
		fs = 14;
		init = start + 22;
		tdif = 0;
		nkpr = 0;
		x1 = 10;
		y1 = init;
		chr = 30;
		lpp = 8;
		inc = 1;
		endp = fs * lpp;
		score = 0;

		Game2play.addElement("Game2play");
		frmarr(texts[0], Game2play, chr);

		How2play.addElement("How2play");
		frmarr(texts[1], How2play, chr);

		about.addElement("about");
		frmarr(texts[2], about, chr);
	}
	
/*UNSYMMETRICAL RANDOM NUMBER GENERATOR*/
	public int unsran(int a, int range) 
	{
		// Draws nextInt % range, made non-negative. With a above 0, a draw up to a becomes a +
		// unsran(0, (range - draw) / 2), so unsran(15, 23) drawing 7 becomes 15 plus a value below
		// 8; the result is therefore at least a. A result equal to the previous one (rantem) is
		// shifted by diff. While paused it returns 0.
		int temp;
		Random ran = new Random();
		if(checkPause == false)
		{
		temp =  ran.nextInt() % range;
		
		if (temp < 0)
			temp =  -temp; // -ve.
		// diff is taken from the raw draw, before the adjustment for a below.
		int diff = (range - temp) / 2;

		if (a > 0) {
			if (temp <= a)
				temp = a + unsran(0, (range - temp) / 2);
		}
		// to change if the number is same as prev.
		if (temp == rantem) {
			if (temp < range)
				temp +=  diff;
			else if (temp >= range)
				temp =  temp - diff;
		}
		rantem = temp;
		return temp;
		}
		return 0;
	}
	
/*SOUND FUNCTIONS & INITIALIZE*/
	public void intsnd(int nsnd) {

		// Loads sounds 0 to nsnd inclusive, so intsnd(3) fills all four slots.
		for (int i=0; i <= nsnd; i++) {
			sound[i] = loadSound(this,sdat[i], SoundBuffer);
		}

	}
	/**
	 * Plays sound n once at gain i only while sound is on: sounds 0 to 2 are stopped first, and n
	 * is not restarted if still playing. Any exception, such as one from a slot loadSound left
	 * null, is swallowed.
	 */
	public void playsnd(int n, int i) {

		try {
			if (sound_on_off == 0) { // if state on
				for (int j=0; j <= 2; j++) {
					sound[j].stop();
				}
				sound[n].setGain(i); // Set gain of the sound
				int ss = sound[n].getState();
				if (ss != Sound.SOUND_PLAYING)
					sound[n].play(1); // play for once
				return;
			}
		} catch (Exception e) {
		}

	}
	
/*TEXT BOX FUNCTION*/
	public void drawchrtext(Graphics g, Vector v, int chrcnt, int lines) 
	{
		// Typewriter text box: cntri is the line being typed and cntrj its visible length, which
		// grows by chrcnt per call until the line is done and the next starts. Earlier lines of
		// the current page are drawn whole, and dpt is true while typing goes on. cntri has to
		// stay below v.size(), since elementAt throws past the end.
		int i;

		g.setColor(1, 126, 32);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM));
		g.drawString(v.elementAt(0).toString(), w / 2, start, Graphics.TOP | Graphics.HCENTER);
		g.setClip(0, start + 22, w, endp );
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		if (cntri <= inc * lpp) {
			if (cntrj <= v.elementAt(cntri).toString().length()) {
				g.drawString(v.elementAt(cntri).toString().substring(0, cntrj), x1, y1
						+ (cntri - (inc - 1) * lpp) * fs, Graphics.TOP | Graphics.LEFT);
				cntrj = cntrj + chrcnt;
				dpt = true;
			}
			else {
				cntri += 1;
				cntrj = 1;
			}
		}
		else {
			dpt = false;
		}
		for (i = ((inc - 1) * lpp) + 1; i < cntri; i++) {
			g.drawString(v.elementAt(i).toString(), x1, y1 + (i - (inc - 1)* lpp)* fs, Graphics.TOP | Graphics.LEFT);
		}

	}
	
/*TEXT BOX Handling & UP/DOWN*/
	public void movetext(int dt, int xy) {

		// dt 1 moves the text origin y1 by xy unless NUM0 has frozen it through kpr; dt 2 shifts
		// the page offset tdif, which Intro passes to Menu.drawtext, by xy (minus or plus lpp from
		// UP and DOWN).
		switch (dt) {
		case 1:
			if (kpr == true) {
				return;
			}
			y1 += xy;
			if (state != 6) {
				// With every len entry 1 and chr 30, len / chr is 0, so y1 wraps to h - 30 when it
				// equals 14 (5 + 14 + 5 - 10); the test is for equality and fires only when y1
				// lands on 14 exactly.
				if (y1 + len[state - 3] / chr * fs + 10 == start + fs + 5)
					y1 = h - 30;
			}
			else {
				if (y1 + len[2] / chr * fs + 10 == start + fs + 5)
					y1 = h - 30;
			}
			break;

		case 2:
			tdif += xy;
			break;
		}
	}
	
/*TRIANGLE DRAWING*/
	public void drtrng(DirectGraphics g, int x, int y, int h, int direction) {

		// Draws the arrow image for a direction: 0 and 180 use rotations 90 and 270, 90 the
		// horizontal flip and 270 the image as it is, with h shifting it by half its size on one
		// axis.
		switch (direction) {
		case 0:
			g.drawImage(tri, x - h / 2, y, Graphics.TOP | Graphics.LEFT, 90);
			break;
		case 90:
			g.drawImage(tri, x, y + h / 2, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
			break;
		case 180:
			g.drawImage(tri, x, y, Graphics.TOP | Graphics.LEFT, 270);
			break;
		case 270:
			g.drawImage(tri, x, y + h / 2, Graphics.TOP | Graphics.LEFT, 0);
			break;
		}
	}
	/*OUTSIDE SCREEN CHECK*/
	public boolean chkoutscrn(Image img, int x, int y) 
	{

		// True when an image drawn with its top-left at x, y reaches past the left, top or right
		// (w) edge, or below a fixed 128-pixel line rather than h.
		int iw = img.getWidth();
		int ih = img.getHeight();

		if (x < 0)
			return true;
		else if (x + iw > w)
			return true;
		else if (y < 0)
			return true;
		else if (y + ih > 128)
			return true;
		else
			return false;
	}
	/*===============================================SUBMIT CLASS=========================================================*/
	  
	  static class SubmitPoints extends Form implements CommandListener
	  {
		/**
		 * Form that sends one score to the server. commandAction only arms a countdown in cnt;
		 * FieldMover calls scroll on each tick of state 15, and the ninth tick after OK or Try
		 * Again runs subPoints on the timer thread, after the wait text has been added.
		 */
		private Command cmOK, cmCancel, cmTry;
	    private TextField txtName;
	    private String strName;   //Username 
	    private int points;      //Game points
	    /**
	     * Counts OK and Try Again presses since the last reset; only the press that makes it 1
	     * starts a send, so repeated presses during a send do nothing.
	     */
	    private int checkSub;
        /**
         * 0 while idle; once armed it keeps counting past 10, so subPoints runs once per arming.
         */
        public int cnt;
		private final TableTopTumble_N60 app;
	    
	    SubmitPoints(final TableTopTumble_N60 midlet)
	    {//region SubmitPoints
	      super("Submit Points"); // Sets form's title
	      this.app = midlet; //midlet holds the main class
	      
	      cmOK = new Command("OK",Command.SCREEN,1); //Ok command
	      cmTry = new Command("Try Again",Command.SCREEN,1); //Try again command if error submitting points
	      cmCancel = new Command("Cancel",Command.CANCEL,1); //Cancel Command
	      
	      this.addCommand(cmCancel); //Add Cancel Command
	      this.setCommandListener(this); //Set Command Listener
	      
	    }//endregion SubmitPoints

	    /**
	     * cnt 0 means nothing is armed and the tick does nothing.
	     */
	    public void scroll()
		{
			//Check for submit
	    	if(cnt>0)
	    		cnt+=1;
	    	
	    	if(cnt==10)	
	    		{
	    		  subPoints();
	    		}
		}
		
		public void subPoints()
		{
			HttpConnection c = null;
			try
			{
				//Generate the url to access
				String strURL = app.getAppProperty("Score-Server") + "/SubmitScore.asp?game=TableTopTumble&";
	            // Spaces become '_', then every byte of the name goes into the query %-encoded.
	            byte[] nm = strName.replace(' ','_').getBytes("UTF-8");
	            strURL += "name=";
	            // Both nibbles are masked, so bytes above 127, negative in Java, still give two
	            // hex digits: "Al B" becomes %41%6C%5F%42.
	            for (int i = 0; i < nm.length; i++)
	            	strURL += "%" + "0123456789ABCDEF".charAt((nm[i] >> 4) & 15) + "0123456789ABCDEF".charAt(nm[i] & 15);
	            strURL += "&score=" + points + "&series=60";
	                   
				// Opening the connection and asking for the response code send the request; the
				// code's value is not compared, so any response counts as success and only an
				// exception leads to Try Again.
				c = (HttpConnection) Connector.open(strURL);
		
				//Submit Score			  
			    c.getResponseCode(); // throws when the server cannot be reached
			      
			    //Delete all form items and Remove Commands if Success
			    while(this.size() > 0) {this.delete(this.size()-1);}
		    	// Both removals run whatever commands the form holds; removing an absent command
		    	// has no effect.
		    	this.removeCommand(cmOK); 
		    	this.removeCommand(cmTry);
		    	
		    	//Change State to Main Menu 
		    	app.state = 2;
		    	app.display.setCurrent(app.intro); 
		    	
			}
			catch(Exception e) 
			{
				e.printStackTrace();
				
				//Else give user 'Try Again' option
				this.removeCommand(cmOK); 
				// checkSub goes back to 0 so the next Try Again press counts as the first; cnt
				// keeps counting past 10 until that press sets it to 1.
				this.addCommand(cmTry);
				while(this.size() >=1) {this.delete(this.size()-1);}
				checkSub = 0;
				
	    		this.append("Connection Failed\n"); 
			}
			finally
			{
				// The connection is closed after every submit, sent or not.
				try
				{
					if (c != null)
						c.close();
				}
				catch (Exception e) {}
			}
		}
		
	    
	    /**
	     * Cancel clears the form and returns to the menu; OK and Try Again only arm the countdown,
	     * and only on the first press. Try Again keeps item 0, the failure message, and adds the
	     * wait text after it.
	     */
	    public void commandAction(Command c, Displayable s)
	    {//region commandAction
	       if (c == cmCancel)
	       {//region Cmd_CANCEL
	    	 
	    	   //Remove All Form items 
		       while(this.size() > 0) 
		       {
		          this.delete(this.size()-1);
		       }
		      
		      //Remove Commands
		       this.removeCommand(cmOK); 
		       this.removeCommand(cmTry);
		       app.state = 2;
		       app.display.setCurrent(app.intro);
		       
		       checkSub = 0;
	       }//endregion Cmd_CANCEL
	       else if (c == cmOK)
	       {//region Cmd_OK
	    	   //Check for multiple submit
	    	   
	    	   checkSub++;
	    	   if(checkSub==1)
	    	   {
	    		   cnt = 1;
	    		   this.append("Submiting your score please wait...");
	    	   }
	       }//endregion Cmd_OK
	       else if (c == cmTry)
	       {//region Cmd_TRY AGAIN
	    	 
	    	 //Check for multiple submit
	    	  checkSub++; 
	    	  if(checkSub==1)
	    	  {
	    		  cnt = 1;
	    		  
	    		   while(this.size() > 1) 
	    		   {
	    		      this.delete(this.size()-1);
	    		   }	    	    
	    		   this.append("Submiting your score please wait...");
	    	  }  
	       }//endregion Cmd_TRY AGAIN
	       
	    }//endregion commandAction
	    
	    /**
	     * Called once on each new form: resets the countdown and press count, shows name and score
	     * and adds OK, the command that starts a send.
	     */
	    public void setData(int points, String strName)
	    {
	    	//Set the playername and score
	    	this.points = points;
	    	cnt=0;
	    	checkSub = 0;
	    	this.strName = new String(strName);
	    	this.append("Name "+strName+"\nScore "+points+"\n");
			this.addCommand(cmOK);
	    }
	    
	    public int getData()
	    {
	       return points; //Return the pointsScored
	    }
	      

	  }//endregion Submit Points Form

	  /*====================================ENTER NAME CLASS==================================*/
	  static class Entername extends Form implements CommandListener
	  {
		/**
		 * Name-entry form for a new top-five result; its TextField is the MIDlet's name field,
		 * replaced each time a new Entername is built.
		 */
		private Command cmCancel, cmOK;
		private final TableTopTumble_N60 app;

	    Entername(final TableTopTumble_N60 midlet)
	    {
	      super("Enter Your Name"); // Sets form's title
	      this.app = midlet;

	      cmOK = new Command("OK",Command.SCREEN,1);
	      cmCancel = new Command("Cancel",Command.CANCEL,1);
	      // Up to 7 characters of any input; the field lives in the MIDlet, so commandAction reads
	      // it through app.
	      midlet.name = new TextField("Your name:","",7,TextField.ANY);
	      this.addCommand(cmOK);
	      this.addCommand(cmCancel);
	      this.append(midlet.name);
	      this.setCommandListener(this);
	    }

	    /**
	     * OK with a non-empty name records the result, saves the table and moves on; OK with an
	     * empty name does nothing and the form stays. Cancel returns to the menu without saving.
	     */
	    public void commandAction(Command c, Displayable s)
	    {
	       if (c == cmOK)
	       {
	    	   if (app.name.getString().length() != 0)
	    	   {
	    		   app.playerName = app.name.getString();
	    		   // Slot 5 is overwritten, so the old sixth entry is dropped before sorting
	    		   // places the new one.
	    		   app.scores[5] = app.score;
	    		   app.names[5] = app.playerName;
	    		   // The separators of the saved table below become '_' in the name kept there.
	    		   String separators = "@/*~^()!#%&";
	    		   for (int i = 0; i < separators.length(); i++)
	    			   app.names[5] = app.names[5].replace(separators.charAt(i), '_');
	    		   // Sorting after the name is cleaned keeps names and scores paired; the new
	    		   // entry lands below any equal score.
	    		   app.Sorting();
	    		   //Same separators as read back by restartGame
	    		   app.store = app.names[0] + "@" + app.scores[0] + "/" + app.names[1] + "*" + app.scores[1] + "~"
	    				   + app.names[2] + "^" + app.scores[2] + "(" + app.names[3] + ")" + app.scores[3] + "!"
	    				   + app.names[4] + "#" + app.scores[4] + "%" + app.names[5] + "&" + app.scores[5];
	    		   // The names are at most 7 characters, from the TextField, and hold no separator.
	    		   SaveGame.saveGame(app.store);
	    		   System.out.println("store " + app.store);
	    		   // gamePaint 0 and gameend 1 close the game, so menu item 0 reads Play again and
	    		   // leads to car selection with fresh parameters.
	    		   app.gamePaint = 0;
	    		   app.fire = 0;
	    		   app.gameend = 1;
	    		   // Set by the left soft key on the submit prompt and cleared by the right one.
	    		   if (app.yes)
	    		   {
	    			   app.state = 15;
	    			   app.submitPoints = new SubmitPoints(app);
	    			   app.submitPoints.setData(app.score, app.playerName);
	    			   app.display.setCurrent(app.submitPoints);
	    		   }
	    		   else
	    		   {
	    			   app.state = 2;
	    			   app.display.setCurrent(app.intro);
	    		   }
	    	   }
	       }
	       else if (c == cmCancel)
	       {
	    	   app.state = 2;
	    	   app.display.setCurrent(app.intro);
	       }
	    }
	  }
	  
	  /*====================================FIELD_MOVER_CLASS==================================*/
		 static class FieldMover extends TimerTask {
			//Timer task that drives the current screen
			private final TableTopTumble_N60 app;
			
			/**
			 * Holds the MIDlet so run can dispatch on its state: each tick runs a single scroll,
			 * for the race in state 10, the upload in 15, the download in 16, and the intro canvas
			 * otherwise, which also covers menus, loading, car selection and the result screen.
			 */
			FieldMover(final TableTopTumble_N60 midlet) {
				this.app = midlet;
			}
			
			/**
			* The timer handler
			*/
			public void run() {
					//GAME STATE
					if (app.state == 10) 
					{
						app.gameCanvas.scroll();
					}
					else if (app.state == 15) //Submit points
					{
						app.submitPoints.scroll();
					} 
					else if (app.state == 16) //Hall of Fame
					{
						app.showScore.scroll();
					}
					else //intro
					{
						app.intro.scroll();
					}
				
						
				}
			
			} 
	 
	  /**
	   * Full-screen canvas for every state except the race: paint draws the screen for app.state,
	   * and scroll, called on each tick by FieldMover, turns a pending fire press into a state
	   * change. Fire is only acted on once rdy is 5, which the first intro frame sets.
	   */
	  public static class Intro extends FullCanvas {  
		  
		  private final TableTopTumble_N60 app;
		  
		  public Intro(final TableTopTumble_N60 midlet) 
		  {
			 this.app = midlet;
		  }
		  
		  /** draws each frame */
		  public void paint(Graphics g) 
		  {
			// DirectGraphics is needed for the rotated and flipped arrows and car images.
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);
			switch (app.state) 
			{
			// ##########################################################################
			// start State
			case 0:
				// Loading: each paint adds 1 to count; at 10 the car images load, and after 18 the
				// game data, texts, sounds and intro are set up and state moves to 1.
				g.setColor(0xff0000);
				g.fillRect(0, 0, app.w, app.h);
				app.count+=1;
				app.fire = 0;
				{
					g.drawImage(app.loading, 0, 0, Graphics.TOP | Graphics.LEFT);
					//---------------Show Loading Bar----------
					g.setColor(0);
					g.fillRect(38,196,100,8);			
					g.setColor(0xff0000);
				    // The bar fills 5 pixels per frame of its 100-pixel track, 95 at count 19.
				    g.fillRect(38,196,5*app.count,8);
				    g.setColor(255,255,0);
		            g.drawRect(37,195,102,9);
				    //--------------------------------------
				}//region ImageLoad
				// The null test keeps a second pass through loading from reloading the images.
				if(app.count==10 && app.cars[1] == null)
				app.crtimg(0,12,g,app.cars,app.carsnm);
				//endregion 
				// load the game data here.
				if (app.count > 18) {
					// enter the game
					app.initpara();
					// Runs after initpara, which reads car image sizes and so needs the images
					// loaded at count 10; the intro animation then restarts from its first frame.
					app.initintro();
					app.inittext();
					app.intsnd(3);
					app.state = 1;
					app.count = 0;
					// fire is already 1 as state 1 begins, so Intro.scroll leaves the intro for
					// the menu on the tick after rdy becomes 5.
					app.fire = 1;

				}
				break;
			//#################################################################################################
			// introcase first time
			case 1: { // display intro 1st time
				app.introcnt++;
				// The intro images load once; the same null test makes the intro sound play only
				// on the frame that loads them.
				if (app.intrbg == null) 
				{

				    try {
					        app.intrbg= Image.createImage("/intro.gif");
						    app.intrcr= Image.createImage("/intro_car.gif");
						    app.intrtb=Image.createImage("/intro_table.gif");
						    app.gmtxt=Image.createImage("/tabletoptumbleTEXT.gif");
	                        app.intrtx=Image.createImage("/3TEXT.gif");
	                        app.gmrtx=Image.createImage("/gameover.gif");
						    app.playsnd(0,100);
				        } 
				      catch(Exception ex) 
				       { 
				    	    ex.printStackTrace();
				    }
			     }//region image create
					app.drawImg(g,0);
					g.setColor(0xffffff);
					// rdy 5 enables Intro.scroll's handling of fire from now on.
					app.rdy = 5;
				 }
				break;
			//#################################################################################################

			// show game
			case 2: { // start
				app.drawImg(g,1);

				
				// The side arrows are hidden on every third tick, which makes them blink.
				if (app.gc % 3 != 0) 
				{		
					app.drtrng(dg,20, app.h - 12, 6, 90);
					app.drtrng(dg,app.w - 20, app.h - 12, 6, 270);
				}	
				
				// keyPressed sets prc to 0 on LEFT or RIGHT; for the four frames after that
				// drawHmenu gets false, then prc jumps to 11 and it gets true until the next
				// press.
				if (app.prc <= 3) 
				{
				app.prc+=1;
				Menu.drawHmenu(g, app.menu, app.w / 2, app.h - 12, app.selected, app.hash,false);
				}
				else
				{
				app.prc=11;
				Menu.drawHmenu(g, app.menu, app.w / 2, app.h - 12, app.selected, app.hash,true);
			 
				}
				break;
			}
		case 3: { // Game2play
			app.drawImg(g,3);
			g.setColor(0xffcc00);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,				Font.SIZE_SMALL));
			// drawtext returns a code kept in nkpr: 1 hides both arrows, 2 the upper one and 8 the
			// lower one, and keyPressed blocks UP and DOWN by the same codes; pages 4 and 7 work
			// the same way.
			app.nkpr = Menu.drawtext(g,app.Game2play,app.w,app.h,app.start,
					app.endp, app.fs, app.x1, app.y1,app.tdif,app.lpp);
			g.setClip(0, 0, app.w, app.h);
			if (!(app.nkpr == 1)) {
				if (!(app.nkpr == 2))
					app.drtrng(dg,app.w / 2, app.start + app.fs + 2, 6, 0);
				if (!(app.nkpr == 8))
					app.drtrng(dg,app.w / 2, app.init + app.endp + 3, 6, 180);
			}
			break;
		}
	// #########################################################################
	case 4: { // How
				app.drawImg(g,3);
				g.setColor(0xffcc00);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,				Font.SIZE_SMALL));
				app.nkpr = Menu.drawtext(g,app.How2play,app.w,app.h,app.start,
						app.endp, app.fs, app.x1, app.y1,app.tdif,app.lpp);
				g.setClip(0, 0, app.w, app.h);
				if (!(app.nkpr == 1)) {
					if (!(app.nkpr == 2))
						app.drtrng(dg,app.w / 2, app.start + app.fs + 2, 6, 0);
					if (!(app.nkpr == 8))
						app.drtrng(dg,app.w / 2, app.init + app.endp + 3, 6, 180);
				}
				break;
			}

			case 5: { // TOP SCORES
				app.drawImg(g,3);
				g.setColor(0xff0000);
				g.drawString("Top Score", getWidth() / 2, 5, Graphics.TOP | Graphics.HCENTER);
				g.setColor(0xff0000);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setColor(0xcc0000);
				g.drawString("Driver",  10, 25, Graphics.TOP | Graphics.LEFT);
				g.drawString("Points",  80, 25, Graphics.TOP | Graphics.LEFT);
				g.setColor(0xffff00);
				g.drawString("\u00A9Example Studio",  app.w / 2, app.h-12, Graphics.TOP | Graphics.HCENTER);
				g.setColor(0xcc0000);
				g.drawString("1",  1, 40, Graphics.TOP | Graphics.LEFT);
				g.drawString("2",  1, 52, Graphics.TOP | Graphics.LEFT);
				g.drawString("3",  1, 64, Graphics.TOP | Graphics.LEFT);
				g.drawString("4",  1, 76, Graphics.TOP | Graphics.LEFT);
				g.drawString("5",  1, 88, Graphics.TOP | Graphics.LEFT);
				

				 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
				// scores.length - 1 limits the list to five rows, leaving out slot 5, drawn 12
				// pixels apart from y 40.
				for (int k = 0; k < app.scores.length-1; k++) 
				{
						  g.drawString(""+app.names[k],12, (k)*12+40,Graphics.TOP | Graphics.LEFT);
						  g.drawString(""+app.scores[k],80, (k)*12+40,Graphics.TOP | Graphics.LEFT);
				}//endfor
		       	break;
			}
			case 6:
			{
				// Hall of Fame notice: the left soft key, labelled Continue, opens ShowScore and
				// the right one, Back, returns to the menu; both are handled in keyPressed.
				app.drawImg(g,3);
				g.setColor(0xcc0000);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM));
				
				g.drawString("Hall of Fame", getWidth() / 2, 28, Graphics.TOP | Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
				g.drawString("List of top 10 players and their", 3, 47, Graphics.TOP | Graphics.LEFT);
				g.drawString("score. Downloading data may take", 3, 60, Graphics.TOP | Graphics.LEFT);
				g.drawString("some time.", 3, 73, Graphics.TOP | Graphics.LEFT);

				g.drawString("This functionality is available  only", 3, 90, Graphics.TOP | Graphics.LEFT);
				g.drawString("with compatible handsets &", 3, 104, Graphics.TOP | Graphics.LEFT);
				g.drawString("operator networks.", 3, 118, Graphics.TOP | Graphics.LEFT);
				
				g.drawString("", app.w / 2, 132, Graphics.TOP | Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.setColor(0xffff00);
	    		g.drawString ("Back",getWidth()-2,getHeight()-12,Graphics.TOP | Graphics.RIGHT);
	    		g.drawString("Continue",2,getHeight()-12,Graphics.TOP | Graphics.LEFT);
				break;
			}
			case 7: { // About
				app.drawImg(g,3);
				g.setColor(0xff0000);
				g.setClip(0, 0, app.w, app.h);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,				Font.SIZE_SMALL));
				app.nkpr = Menu.drawtext(g,app.about,app.w,app.h,app.start,
						app.endp, app.fs, app.x1, app.y1,app.tdif,app.lpp);
				g.setClip(0, 0, app.w, app.h);
				if (!(app.nkpr == 1)) {
					if (!(app.nkpr == 2))
						app.drtrng(dg,app.w / 2, app.start + app.fs + 2, 6, 0);
					if (!(app.nkpr == 8))
						app.drtrng(dg,app.w / 2, app.init + app.endp + 3, 6, 180);
				}
				
				break;
			}
			case 8: {

				// Menu item 8 ends the MIDlet through notifyDestroyed.
				app.destroyApp(false);
				app.notifyDestroyed();

				break;
			}
			// Pause menu: drawn like the main menu but with Exmenu and a longer settling count,
			// eleven frames with false after a LEFT or RIGHT press.
			case 9: { // Pause game
				g.setClip(0, 0, app.w, app.h);
				app.drawImg(g,1);
				if (app.gc % 3 != 0)
				{
					app.drtrng(dg,20, app.h - 12, 6, 90);
			    	app.drtrng(dg,app.w - 20, app.h - 12, 6, 270);
				}		
				
				if (app.prc <= 10) 
				{
				app.prc+=1;
				Menu.drawHmenu(g, app.Exmenu, app.w / 2, app.h - 12, app.selected, app.hash,false);
				}
				else
				{
				app.prc=11;
				Menu.drawHmenu(g, app.Exmenu, app.w / 2, app.h - 12, app.selected, app.hash,true);
			 
				}
				break;
			}
			
			case 10:
			{
				// Hands the display to gameCanvas; state stays 10, so from the next tick
				// FieldMover drives gameCanvas.scroll. gamePaint 0 keeps GameCanvas.scroll from
				// pausing before the canvas has painted twice.
				app.gamePaint = 0;
				if(app.gameend == 1)
					app.gameend = 0;
				app.display.setCurrent(app.gameCanvas);
				
				
				break;
				
			}

			case 11: {// show final score
				
				// First frame of the result screen: plays the end sound and reloads the car images
				// in default order; highscorecheck false keeps this from repeating until initpara
				// sets it back.
				if(app.highscorecheck == true)
				{
				app.playsnd(3,100);
				app.nullimg(1, 12, app.cars);
				app.crtStr(0);
				app.crtimg(1, 12, g, app.cars, app.carsnm);
				app.highscorecheck = false;
				}
				
				// t 2 draws the game-over text in place of the title.
				app.drawImg(g,2);
		        g.setColor(255,255,255);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
		        if(app.gwin)
		        {
		        	g.drawString("RC Winner! ", app.w / 2,app.h - 42, Graphics.TOP | Graphics.HCENTER);
		        	g.drawString("You wrecked them all!",  app.w / 2, app.h - 30, Graphics.TOP | Graphics.HCENTER);
		        }
		        else
		        {
		        g.drawString("Loser!..You\u2019re Wrecked!",  app.w / 2, app.h - 30, Graphics.TOP | Graphics.HCENTER);
		        }
		        g.drawString(("SCORE: " + app.score),  app.w / 2, app.h - 15, Graphics.TOP | Graphics.HCENTER);

				break;
			}
			// carsel holds the first image slot of the highlighted car; UP, LEFT, RIGHT and DOWN
			// set it to 4, 1, 7 and 10, the cars drawn at the top, left, right and bottom.
			case 12: { // Car selection
				app.drawImg(g,3);
				g.setColor(156,71,3);
				g.drawString("Select Your RC Racer", app.w / 2, 10, Graphics.TOP | Graphics.HCENTER);
				dg.drawImage(app.cars[1],20,app.h/2,Graphics.HCENTER | Graphics.VCENTER,0);
			    dg.drawImage(app.cars[4],app.w/2,app.h/2-30,Graphics.HCENTER | Graphics.VCENTER,270);
				dg.drawImage(app.cars[7],app.w-20,app.h/2,Graphics.HCENTER | Graphics.VCENTER,180);
				dg.drawImage(app.cars[10],app.w/2,app.h/2+30,Graphics.HCENTER | Graphics.VCENTER,90);
				switch(app.carsel)
				{
				case 1:
					g.drawRect(5,app.h/2-15,30,30);
					// colr becomes the colour of the small square the race HUD draws beside the
					// score.
					app.colr=0xff0000;
					break;
				case 4:
					g.drawRect(app.w/2-15,app.h/2-50,40,30);
					app.colr=0xffff00;
					break;
				case 7:
					g.drawRect(app.w-35,app.h/2-15,30,30);
					app.colr=0xff;
					break;
				case 10:
					g.drawRect(app.w/2-17,app.h/2+10,40,30);
					app.colr=0xff00;
					break;
				}
				
				break;
			}
			// carsel / 3 turns slots 1, 4, 7 and 10 into car numbers 0 to 3, so 7 gives 2, and
			// crtStr then puts that car's frames into slots 1 to 3. ind goes back to 0 below
			// because the player always drives car 0, now with the chosen images.
			case 13: { // Loading the selected car
				app.drawImg(g,3);
				app.ind=app.carsel/3;
				app.fire=0;
        		g.setColor(0);
				g.fillRect(38,196,100,8);			
				g.setColor(0xff0000);
			    g.fillRect(38,196,5*app.count,8);
			    g.setColor(255,255,0);
	            g.drawRect(37,195,102,9);
			    
	            // count starts at 0 from initpara and rises by 3 on paints where gc is a multiple
	            // of 3, so the reload at count 3 happens once.
	            if(app.gc%3==0)
                   {
	                app.count+=3;
                   }
				if(app.count==3)
				{
				app.nullimg(1, 12, app.cars);
				app.crtStr(app.ind);
				app.crtimg(1, 12, g, app.cars, app.carsnm);
				}
				app.ind=0;
				
				// Once count passes 20 fire is pressed automatically; Intro.scroll also needs
				// count of at least 20 before starting the race, so an earlier FIRE has no effect.
				if(app.count>20)
					app.fire=1;
				g.setColor(0xff0000);
				g.drawString("YOUR CAR", app.w / 2, (app.h/2)-30, Graphics.TOP | Graphics.HCENTER);
				if(app.count > 5)
					dg.drawImage(app.cars[1],app.w/2,app.h/2,Graphics.HCENTER | Graphics.VCENTER,0);
				break;
			}
			// Submit prompt: the left soft key (Yes) and right one (No) are handled in keyPressed;
			// FIRE falls to scroll's default branch and returns to the menu.
			case 14:
			{
				app.drawImg(g,3);
				g.setColor(0xcc0000);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
				g.drawString("Wanna compete with ", app.w / 2, 40, Graphics.TOP | Graphics.HCENTER);
				g.drawString("other gamers? Submit ", app.w / 2, 55, Graphics.TOP | Graphics.HCENTER);
				
				g.drawString("your score now...", app.w / 2, 70, Graphics.TOP | Graphics.HCENTER);
				g.drawString("This functionality is", app.w / 2, 95, Graphics.TOP | Graphics.HCENTER);
				g.drawString("available  only with", app.w / 2, 110, Graphics.TOP | Graphics.HCENTER);
				g.drawString("compatible handsets &", app.w / 2, 125, Graphics.TOP | Graphics.HCENTER);
				g.drawString("operator networks.", app.w / 2, 140, Graphics.TOP | Graphics.HCENTER);
				g.setColor(0xffff00);
	    		g.drawString("Yes",5,app.h-10,Graphics.TOP | Graphics.LEFT);
	    		g.drawString("No",app.w-15,app.h-10,Graphics.TOP | Graphics.LEFT);
	    		break;
			}
		}// end switch

		}
		/*==========================scroll=============================*/
		public void scroll() { 
				
				// gc counts ticks and restarts at 0 after 1000; blinking and timed actions take it
				// modulo small numbers.
				app.gc++;
				if(app.gc>1000)
				   app.gc=0;
				// A fire press is consumed only after the first intro frame (rdy 5); each branch
				// clears fire so one press acts once.
				if (app.fire == 1 && app.rdy == 5) {
					switch (app.state) {
					case 1:
						app.state = 2;
						app.fire = 0;
						break;
					case 2: //Main Menu
						// Leaving the main menu resets text paging and puts drawImg at its final
						// frame, so the next screens show a still backdrop.
						app.kpr = false;
						app.tdif = 0;
						app.nkpr = 0;
						app.setani();
						switch (app.selected) {
						case 1:
							// Item 1 resumes a game in progress straight into the race; otherwise
							// it resets the game and opens car selection.
							if (app.gameend != 1 && app.game == 1) {
								app.state = 10;
								app.fire = 0;
								app.selected = 1;
							}
							else 
							{
								app.state = 12;
								app.fire = 0;
								app.selected = 1;
								app.initpara();
						
							}
							// The text-box counters are reset for every menu choice, so each page
							// starts from its first line.
							app.y1 = app.init;
							app.inc = 1;
							app.cntri = 1;
							app.cntrj = 1;

							break;

						case 2:app.state = 3;
							app.fire = 0;
							app.y1 = app.init;
							app.inc = 1;
							app.cntri = 1;
							app.cntrj = 1;
							break;
						case 3:
							app.state = 4;
							app.fire = 0;
							app.y1 = app.init;
							app.inc = 1;
							app.cntri = 1;
							app.cntrj = 1;
							break;
						case 4:
							if(app.sound_on_off == 0)
							{
								app.sound_on_off = 1;
								app.fire = 0;
							}
							else if(app.sound_on_off == 1)
							{
								app.sound_on_off = 0;
								app.fire = 0;
							}
							break;
						case 5:
							app.state = 5;
							app.fire = 0;
							app.y1 = app.init;
							app.inc = 1;
							app.cntri = 1;
							app.cntrj = 1;
							break;
						case 6:
							app.state = 6;
							app.fire = 0;
							app.y1 = app.init;
							app.inc = 1;
							app.cntri = 1;
							app.cntrj = 1;
							break;
						case 7:
							app.state = 7;
							app.fire = 0;
							app.y1 = app.init;
							app.inc = 1;
							app.cntri = 1;
							app.cntrj = 1;
							break;
						case 8:
							app.state = 8;
							app.destroyApp(false);
							app.notifyDestroyed();
						
						}
						break;
					// Pause menu: 1 resumes, 2 starts over at car selection, 3 goes to the main
					// menu with the game kept, so item 1 there reads Continue2play.
					case 9: {// pause of game
						switch (app.selected) {
						case 1:
							app.state = 10;
							app.fire = 0;
							app.selected=1;
							app.game=1;
							app.gameend=0;
							break;
						case 2:
					        app.state = 12;
							app.fire = 0;
							app.game=0;
							app.gameend=1;
							app.initpara();
							break;
						case 3:
							app.state = 2;
							app.fire = 0;
							app.selected=1;
							app.game=1;
							app.gameend=0;
							break;
						}
						break;
					}
					
					// From the result screen, FIRE moves on to the submit prompt.
					case 11:
					     app.state=14;
					     app.fire=0;
					     app.y1=app.init;
					     app.inc = 1;
					     app.cntri = 1;
					     app.cntrj = 1;
					     
						break;
						case 12:
						{ 
							
								app.state = 13;
								app.fire = 0;
								app.selected=1;
							    break;							
						}
						case 13:
						{
							if(app.count>=20)
							{
								app.state=10;
								app.fire = 0;
								app.selected=1;
							}
							break;
						}
						// Any other state, including the text pages, score pages and submit
						// prompt, returns to the main menu on FIRE.
						default: 
								app.state = 2;
								app.fire = 0;
								app.y1 = app.init;
								app.inc = 1;
								app.cntri = 1;
								app.cntrj = 1;
								break;
					    }
				}
				
				// Menu labels follow sound and game state every tick; gameend takes priority over
				// a game in progress.
				if(app.sound_on_off == 0)
					app.menu[3] = "Sound (on)";
				else
					app.menu[3] = "Sound (off)";
				
				if(app.gameend == 1)
					app.menu[0] = "Play again";
				
				else if(app.game == 1)
					app.menu[0] = "Continue2play";
				else
					app.menu[0] = "Start2play";
		
				
				repaint();
			} // end scroll method
	/*===========================scroll ends===========================*/	

		public void keyPressed(int keyCode) { // key pressed?

			// Keys only set fields here; state changes from FIRE happen on the next scroll.
			switch (getGameAction(keyCode)) { // which gameAction?

			case UP: // up key pressed?
				// In the text states 3 to 7, UP pages back by lpp lines unless drawtext's code is
				// 1 or 2.
				if(app.state == 12)
				{
					app.carsel = 4;
				}
				else if (app.state > 2 && app.state < 8 && app.nkpr != 1
						&& app.nkpr != 2)
					app.movetext(2, -app.lpp);
				
				break;

			case RIGHT:// right key?
				if(app.state == 12)
				{
					app.carsel = 7;
				}
				// prc 0 restarts the menu's settling count in paint.
				app.prc=0;
				if(app.state == 2)
				{
				    app.selected++;
				// Cycles 1 to 8 through the main menu, wrapping to 1 after the last.
				if (app.selected > (byte) (app.menu.length))
					app.selected = 1;
				}
				else if (app.state == 9)
				{
				    app.selected++;
				if (app.selected > (byte) (app.Exmenu.length))
					app.selected = 1;
				}
				break;

			case LEFT:// left key?
				if(app.state == 12)
				{
					app.carsel = 1;
				}
				app.prc=0;
				if(app.state == 2)
				{
				    app.selected--;
				if (app.selected <= 0)
					app.selected = (byte) (app.menu.length);
				}
				else 
				{
				    // Outside state 2, LEFT wraps selected on the pause menu's length, 3.
				    app.selected--;
				if (app.selected <= 0)
					app.selected = (byte) (app.Exmenu.length);
				}
				break;

			case DOWN: // Down key?
				if(app.state == 12)
				{
					app.carsel = 10;
				}
				else if (app.state > 2 && app.state < 8 && app.nkpr != 1
						&& app.nkpr != 8)
					app.movetext(2, app.lpp);

				break;
			case FIRE: 
				// FIRE is latched in fire until scroll acts on it.
				if (app.fire == 0)
					app.fire = 1;

				break;
			default:
				// Raw code -6 is the left soft key, where the screens draw Continue and Yes; -7 is
				// the right one, with Back and No.
				if (keyCode == -6)
			    {
					  if(app.state == 6)
		               {
		               // The form is created before state becomes 16, so FieldMover's next tick
		               // finds it; cnt 1 starts its countdown.
		               app.showScore = new ShowScore(app);
		        	   app.showScore.cnt=1;
		        	   app.display.setCurrent(app.showScore); 
		        	   app.state=16;
		               }
		               if (app.state == 14)
					   {	
		    	            app.enterName = new Entername(app);
		    	            app.display.setCurrent(app.enterName);
		    	            app.yes = true;
		    	            
					   }
		              
					  else  if (app.fire == 0)
					    	app.fire = 1;
			       }
			    else if (keyCode == -7)
			             {
			    	if(app.state == 6)
			              {
			    		app.state=2;
			    		app.fire=0;  
			              }
			               if (app.state == 14)
			    	       {
			    	            app.yes = false;
			    	            app.scores[5] = app.score;
			    	        // Right soft key declines sending: the name is asked only when the
			    	        // score beats at least one of the top five. With scores 500, 400, 300,
			    	        // 200 and 100, a result of 100 returns to the menu and 150 opens name
			    	        // entry.
			    	        if(app.score<=app.scores[0] && app.score<=app.scores[1] && app.score<=app.scores[2] && app.score<=app.scores[3]&& app.score<=app.scores[4])
			    	      	{
			    	            app.state = 2;
							    app.display.setCurrent(app.intro);
			    	      	}
			    	        else
			    	        {
			    	        	app.enterName = new Entername(app);
			    	        	app.display.setCurrent(app.enterName);
			    	         }
			    	               
			    	      }
			                
				   }
			    else if(keyCode==KEY_NUM0)
			          {
				// NUM0 toggles kpr, which freezes movetext's scrolling of y1.
				if (app.kpr == true)
					app.kpr = false;
				
				else
					app.kpr = true;
			       }
				
			}

		}

		public void keyReleased(int keyCode) {
		    switch(getGameAction(keyCode))
		      {
		      case UP:
		    	  if(app.checkPause == false)
		    	  {
		    	  }
		          break;
		      case LEFT:
		    	  if(app.checkPause == false)
		    	  {
		    	  }
		          break;
		      case RIGHT:
		    	  if(app.checkPause == false)
		    	  {
		    	  }
		          break;
		      case DOWN:
		    	  if(app.checkPause == false)
		    	  {
		    	  }
		          break;
		      case FIRE:
		    	  if(app.checkPause == false)
		    	  {
		    	  }
		          break;
		      default:
		    	  break;
		      }
		}
	}
   
	 /**
	  * Form that downloads and lists the top ten online scores. Intro creates it with cnt 1 and
	  * FieldMover calls scroll on each tick of state 16: the first tick shows a wait message and
	  * the tick where cnt is 10 runs getScore on the timer thread.
	  */
	 static class ShowScore extends Form implements CommandListener {    	

		private String[][] score;
		private String body;
		private Command cmBack;
		private Alert altErr; 
		int cnt;
		public static final int TOP = 10;
		/**
		 * score gets TOP + 1 rows of COL columns, name then score; formatScore shows at most TOP
		 * of them.
		 */
		public static final int ROW = TOP;
		public static final int COL = 2;
		private final TableTopTumble_N60 app;
		
	    ShowScore(final TableTopTumble_N60 midlet)
	    {
	      super("Hall of fame"); // Sets form's title
	     
	      this.app = midlet;
	      
	      cmBack = new Command("Back",Command.BACK,1);
	      altErr = new Alert("Connection Error");
	      altErr.setString("Couldn't retrieve data from the server.");
	      altErr.setType(AlertType.ERROR);
	      // Shown for 3 seconds over the intro canvas when the download fails.
	      altErr.setTimeout(3000);
	      this.setCommandListener(this);	      
	    }
	  
	    
		public void scroll()
		{
			// The checks run before the increment, so the wait text appears on the first tick and
			// the fetch on the tenth; formatScore then sets cnt to 0, which stops the count.
			if(cnt==10)
			{
				getScore();
			}
			if(cnt==1)
			this.append("Please wait while retrieving online scores...");
			if(cnt>0)
				cnt+=1;
		}
		
		//Get score from server
		public void getScore()
		{
			HttpConnection c = null;
			InputStream is = null;
			try
			{
				score = new String[TOP+1][COL];
				body = "";
	
				c = (HttpConnection) Connector.open(app.getAppProperty("Score-Server") + "/ShowScore.asp?game=TableTopTumble&series=60&top=10");
		        is = c.openInputStream();
		        
		        // A length of -1 (unknown) or 0 takes the byte-by-byte branch below.
		        int length = (int)c.getLength();
		        c.getResponseCode();
		        
	           // A known length is read in full, however many parts it arrives in. Otherwise bytes
	           // are read one at a time until end of stream. Each byte becomes one char.
	           if(length > 0)
	           {
	             //contains the complete file
	           	 byte[] data = new byte[length];
		          
	               // to get the response from the server
		           new DataInputStream(is).readFully(data);
		                  
		           for(int i=0;i<data.length;i++)
		           {
		                   //data from server
		        	    body += (char)data[i];       
		            }
		       }//endif
		        else
		        {
		              int ch;
		              while((ch = is.read())!=-1)
		                      body += (char)ch;
		        }

		        formatScore();

			}
			catch(Exception e)
			{
				// Failure returns to the main menu, showing the alert first and then the intro.
				// cnt is already past 10 and keeps counting, so no second fetch starts.
				app.state = 2;
				app.fire = 0;
				 app.display.setCurrent(altErr,app.intro);
			
				while(this.size() > 0)
				{
					this.delete(this.size()-1);
				}	
					
				e.printStackTrace();
			}
			finally
			{
				// The stream and the connection are closed after every fetch, whether it worked or not.
				try
				{
					if (is != null)
						is.close();
					if (c != null)
						c.close();
				}
				catch (Exception e) {}
			}
			
		}
		  /**
		   * Splits body on "~~": fields alternate name and score, two per row, so
		   * "Ann~~900~~Bob~~850" fills the rows {Ann, 900} and {Bob, 850}, while a single '~'
		   * stays in the text. Item 0, the wait message, is removed first.
		   */
		  private void formatScore()
		  {
		    try
		    {
		      this.delete(0);
		      int col = 0, row = 0;
		      score[row][col] = "";
		      for(int i = 0;i<body.length();i++)
		      {
		         // A '~' as the final character makes charAt(i + 1) throw, as does a body with
		         // more than eleven rows; the outer catch then leaves the form as it is, without
		         // Back.
		         if(body.charAt(i) == '~' && body.charAt(i+1) == '~')
		         {
		    	    if (col == COL - 1) 
		    	    {
		               row += 1;
		               col = 0;
		    	    } 
		    	    else 
		    	    {
		    	       col += 1;
		    		}
		            score[row][col] = "";
		            //Go to the next index
		            i++;
		          }
		          else
		          {
		        	score[row][col] += body.charAt(i);
		          }
		        }
		        try
		        {
		          while(this.size() > 0)
		          {
		            this.delete(this.size()-1);
		          }
		        
		        this.append("Top 10 scores\n");
		          for(int i=0;i<TOP;i++)
		          {
		        	  // Rows with no name, or an empty name and no score, are skipped, so a
		        	  // trailing separator prints no empty line.
		        	  if(score[i][0] == null || (score[i][0].length() == 0 && score[i][1] == null))
		        		  continue;  //Continue if there exists a null value
		        	  this.append(""+(i+1)+". "+score[i][0]+" - "+score[i][1]+"\n");
		          }
		        }
		        catch(Exception e){e.printStackTrace();}
		        // Back is added only after a successful parse.
		        this.addCommand(cmBack);
		        cnt=0;
		 	  	}
		        catch(Exception e){}
		 	  }   
		  
		 	  
		 	  /**
		 	   * Back returns to the menu and empties the form; the next visit builds a new
		 	   * ShowScore.
		 	   */
		 	  public void commandAction(Command c, Displayable s)
		 	  {
		 	    if(c == cmBack)
		 	    {
		 	    	app.state = 2;
		 	    	app.fire = 0;
		 	      app.display.setCurrent(app.intro); 
		 	      while(this.size() > 0)
		 	      {
		 	        this.delete(this.size()-1);
		 	      }	      
		 	      this.removeCommand(cmBack);
		 	    }
		 	   
		 	  }
	  }//End of class ShowScore
	  /*===========================GAME CANVAS=============================*/
	  public static class GameCanvas extends FullCanvas 
	  {  //region GameCanvas
		   
		  /**
		   * Full-screen canvas for the race. Its paint both advances the game one step and draws
		   * it, so each repaint from scroll is one race frame; keys only write the input and
		   * coasting columns of the player's car.
		   */
		  private final TableTopTumble_N60 app;
		  
		   public GameCanvas(final TableTopTumble_N60 midlet)
		   {//region GameCanvas
			   this.app = midlet;
			   app.highscorecheck = true;
			   app.highscoretext = false;
			   // w and h come from this canvas and serve as the screen size for every other screen
			   // too.
			   app.w = this.getWidth();
			   app.h = this.getHeight();
		   }//endregion GameCanvas

		public void paint(Graphics g)
		{
			int i, j, k;
			// Paused frames draw only the PAUSED band and leave the race state untouched.
			if(app.checkPause == false)
			{
			// game 1 makes the main menu offer Continue2play and lets menu item 1 resume straight
			// into the race.
			app.game = 1;
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);
			g.drawImage(app.cars[0], 0, 0, Graphics.TOP | Graphics.LEFT);
            // A won level (lch) sets up the next one: noc = lvl puts cars 0 to lvl in play, so
            // level 3 races all four, and the round counters restart.
            if(app.lch==true)
            {
            	switch(app.lvl)
         		{
         		case 1:
         		{ 
         			 app.noc=1;
         			 app.crc=app.noc;
         			app.initcar1();
                 	app.initcar2();
                 	app.initcar3();
                 	app.initcar4();
                 	app.round=1;
                     app.rp=0;
                     app.ro=0;
            	    	     for(int l=0;l<=3;l++)
            	    	     {
            	    	    	 for(int m=0;m<=3;m++)
            	    	    	 {
            	    	    		 app.crf[m][l]=0; 
            	    	    	 }
            	    	     }
                	
                    app.lch=false;
                    break;
         		}
         		case 2:
         		{ 
         			 app.noc=2;
        			 app.crc=app.noc;
        			app.initcar1();
                	app.initcar2();
                	app.initcar3();
                	app.initcar4();
                	app.round=1;
                    app.rp=0;
                    app.ro=0;
           	    	     for(int l=0;l<=4;l++)
           	    	     {
           	    	    	 for(int m=0;m<=3;m++)
           	    	    	 {
           	    	    		 app.crf[m][l]=0; 
           	    	    	 }
           	    	     }
               	
                   app.lch=false;
                   break;
         		}
         		case 3:
                {
         		 	app.noc=3;
   			 		app.crc=app.noc;
                 	app.initcar1();
                 	app.initcar2();
                 	app.initcar3();
                 	app.initcar4();
                 	app.round=1;
                 	app.rp=0;
                 	app.ro=0;
	    	     for(int l=0;l<=4;l++)
	    	     {
	    	    	 for(int m=0;m<=3;m++)
	    	    	 {
	    	    		 app.crf[m][l]=0; 
	    	    	 }
	    	     }
         	
             app.lch=false;
              break;
           	}
            	}
            }
            // Traffic jam: the message shows for 11 frames, then cars still on the table go back
            // to their start places and all flags clear; the three levels do the same.
            if(app.trfj == true)
        	{
            	switch(app.lvl)
        		{
            		case 1:
                	{
            			app.trsc++;
            			g.drawString("Traffic Jam !!",app.w/2,app.h/2,Graphics.TOP | Graphics.HCENTER);
            			if(app.trsc>10)
            			{
            			 if(app.crf[0][4]!=1)
            			 {
            			  app.initcar1();
            			 }
            			 if(app.crf[1][4]!=1)
                		 {
            			  app.initcar2();
                		 }
            			 if(app.crf[2][4]!=1)
                		 {
            			  app.initcar3();
                		 }
                		 if(app.crf[3][4]!=1)
                		 {
            			  app.initcar4();
                		 }
                		 
                		 
                		for(int l=0;l<=4;l++)
                		{
                			for(int m=0;m<=3;m++)
                			{
                			 app.crf[m][l]=0; 
                			} 
                		}	
              
            			 app.trfj=false;
            			 app.trsc=0;
            			}
            	   break;	
            	}
            		case 2:
                    {
                        app.trsc++;
                    	g.drawString("Traffic Jam !!",app.w/2,app.h/2,Graphics.TOP | Graphics.HCENTER);
                    	if(app.trsc>10)
                    	{
                    		 if(app.crf[0][4]!=1)
                			 {
                			  app.initcar1();
                			 }
                			 if(app.crf[1][4]!=1)
                    		 {
                			  app.initcar2();
                    		 }
                			 if(app.crf[2][4]!=1)
                    		 {
                			  app.initcar3();
                    		 }
                    		 if(app.crf[3][4]!=1)
                    		 {
                			  app.initcar4();
                    		 }
                    		for(int l=0;l<=4;l++)
                    		{
                    			for(int m=0;m<=3;m++)
                    			{
                    			 app.crf[m][l]=0; 
                    			} 
                    		}	
                  
                			 app.trfj=false;
                			 app.trsc=0;
                    	}
                    break;
            	
            	  }
            		case 3:
                    {
                        app.trsc++;
                        g.drawString("Traffic Jam !!",app.w/2,app.h/2,Graphics.TOP | Graphics.HCENTER);
                    	if(app.trsc>10)
                    	{
                    		 if(app.crf[0][4]!=1)
                			 {
                			  app.initcar1();
                			 }
                			 if(app.crf[1][4]!=1)
                    		 {
                			  app.initcar2();
                    		 }
                			 if(app.crf[2][4]!=1)
                    		 {
                			  app.initcar3();
                    		 }
                    		 if(app.crf[3][4]!=1)
                    		 {
                			  app.initcar4();
                    		 }
                    		
                    		for(int l=0;l<=4;l++)
                    		{
                    			for(int m=0;m<=3;m++)
                    			{
                    			 app.crf[m][l]=0; 
                    			} 
                    		}	
                  
                			 app.trfj=false;
                			 app.trsc=0;
                    	}
                       
                	
                    break;
                    }
            	  }
        	}
            // New round: all four cars, fallen ones included, are reset and flags cleared, and crc
            // goes back to the number of computer cars.
            if(app.rund == true)
            {
            	app.initcar1();
                app.initcar2();
                app.initcar3();
                app.initcar4();
                for(int l=0;l<=4;l++)
                {
    	    	 for(int m=0;m<=3;m++)
    	    	 {
    	    		 app.crf[m][l]=0; 
    	    	 }
                }
                app.crc=app.noc;
                app.rund = false;
            }
			
	        // Until FIRE sets strt the cars stand still while level, round and score show with a
	        // blinking prompt.
	        if(app.strt!=true)
	        {
	        	
	        	for(int l=0;l<=app.noc;l++)
	        	{
	        	 dg.drawImage(app.cars[app.car[1][4]+1+3*l],app.car[l][0],app.car[l][1],Graphics.HCENTER | Graphics.VCENTER,app.car[l][2]);
	        	}
	        	g.drawString(("LEVEL:  "+ app.lvl),app.w/2, app.h-56, Graphics.TOP | Graphics.HCENTER);
	        	g.drawString(("ROUND:  "+ app.round),app.w/2, app.h-42, Graphics.TOP | Graphics.HCENTER);
	        	g.drawString(("SCORE:  "+ app.score),app.w/2, app.h-28, Graphics.TOP | Graphics.HCENTER);
	        	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
	        	 if(app.gc%3 !=0)
	                	g.drawString("Press FIRE to Start Slamming!", app.w / 2, app.h - 14, Graphics.TOP | Graphics.HCENTER);
	        }
	        else
	        {
	         // Race physics run only while no level setup or jam is pending.
	         if(app.lch==false && app.trfj == false)
	         {
              // lscr drops by 1 every second tick and stops at 0.
              if(app.gc%2==0)
              {
		      app.lscr--;
		      if(app.lscr<=0)
          	  {
		    	  app.lscr=0;
		      }
              }
		      // After any car falls lfc is reset to 0, and the player's car then turns one heading
		      // step on each of the next 11 frames, just short of a full 12-step turn.
		      if(app.lfc<=10)
		      {
          	  app.lfc++;
          	  app.car[app.ind][3]++;
		      }
		      //Bumper hits between computer cars
		      for(j=0;j<=app.noc;j++)
		      {
			   // Only computer cars take part (the player's index is skipped), in pairs not fallen
			   // and with j not in body contact. A coarse test uses squares twice the car height
			   // around both centres; the heading groups then pick the finer test.
			   if(app.crf[j][4]!=1 && app.crf[j][0]!=1 && app.crf[j][1]!=1)
			   {
    		    for(i=0;i<=app.noc;i++)
    		    {
                 if(j!=i && i!=app.ind && j!=app.ind && app.crf[i][4]!=1)
                 {
           	        if(Menu.chkrect(g,app.car[j][0]-app.car[j][9],
				    app.car[j][1]-app.car[j][9],
				    app.car[i][0]-app.car[i][9],
				    app.car[i][1]-app.car[i][9],
				    2*app.car[j][9],
				    2*app.car[j][9],
				    2*app.car[i][9],
				    2*app.car[i][9])!=false)
                   {
                	// j heading 0 to 5 with i 6 to 11: if the finer boxes meet, j drops its input,
                	// i brakes (8), and both get the bumper flag.
                	if(app.car[j][3]>=0 && app.car[j][3]<=5 && app.car[i][3]>=6 && app.car[i][3]<=11)
                	{
    		    	 if(Menu.chkrect(g,app.car[j][0],app.car[j][1]-app.car[j][9],
    		    		app.car[i][0]-app.car[i][9],app.car[i][1]-app.car[i][9],
    		    		app.car[j][9],app.car[j][9]*2,app.car[i][9],app.car[i][9]*2)!=false)
    		    	 {
    		    			 app.car[j][6]=0;
    		    			 app.crf[j][2]=1;
    		    			 app.crf[i][2]=1; 
    		    		 app.car[i][6]=8;
    		    	 }
                	}
                	else if(app.car[i][3]<0 || app.car[i][3]>5 || app.car[j][3]<6 || app.car[j][3]>11)
                	{
                    	 // Reached whenever the test above fails, except when i heads 0 to 5 and j
                    	 // 6 to 11; such pairs clear flag columns 0 to 2 for all four cars and
                    	 // cancel braking of j and i.
                    	 for(int z=0;z<=2;z++)
                    	 {
                    		 for(int x=0;x<=3;x++)
                    		 {
                    			 app.crf[x][z]=0; 
                			 	} 
                         }
                	 if(app.car[j][6]==8)
                	 {
                		 app.car[j][6]=0;
    		    	 }
                	 if(app.car[i][6]==8)
                	 {
                		 app.car[i][6]=0;
    		    	 }
              
                	}
                	else 
                	{
                	  // i heading 0 to 5 with j 6 to 11: the finer box starts from i's centre
                	  // instead, with the same outcome for j and i.
                	  if(Menu.chkrect(g,app.car[i][0],app.car[i][1]-app.car[i][9],
						    app.car[j][0]-app.car[j][9],
						    app.car[j][1]-app.car[j][9],
						    app.car[i][9],
						    app.car[i][9]*2,
						    app.car[j][9],
						    app.car[j][9]*2)!=false)
                	  {
						    app.car[j][6]=0;
						    app.crf[j][2]=1;
						    app.crf[i][2]=1; 
						    app.car[i][6]=8; 
					  }
                	}
      	      }
                }
              }
			   }
		      }
		     // Every 10 ticks the contact, partner and bumper flags of all cars clear, and every 5
		     // ticks computer cars lose a brake input.
		     if(app.gc%10==0)
			  {
                   	 for(int l=0;l<=2;l++)
                   	 {
                   		 for(int m=0;m<=3;m++)
                   		 {
                   			 app.crf[m][l]=0; 
                   			} 
                   	}
			  }
			  if(app.gc%5==0)
			    {
					for(int m=0;m<=3;m++)
				    {
						if(app.car[m][6]==8 && m!=app.ind)
						{
							app.car[m][6]=0;
						}
				    }
			    }
		      // From level 2 with more than one computer car left, more cars in body contact than
		      // computer cars remaining starts a traffic jam; at level 2 with crc 2, three cars in
		      // contact trigger it.
		      if(app.lvl>1 && app.crc>1)
		      {
		    		  if(app.crf[0][0]+app.crf[1][0]+app.crf[2][0]+app.crf[3][0]>app.crc)
		    		  { 
		    			  app.trfj = true;
		    		  }
		    		  else
		    		  {
		    			  app.trc=0;
		    		  }
		     }
		    //Steering of the computer cars
		    for(j=0;j<=app.noc;j++)
		    {
		    	// Computer steering writes input codes into column 6 (4 left, 6 right, 8 brake, 2
		    	// accelerate). In pattern 1 a car near an edge and heading at it turns right;
		    	// heading / 3 is 0 for up, 1 right, 2 down and 3 left.
		    	if(j!=app.ind&&app.crf[j][4]!=1)
		    	{
		    		if(app.cc[j]==1)
		    		{
					         if(app.car[j][1]<=30&&app.car[j][3]/3==0)
					         {
					        	 app.car[j][6]=6;
					         }
					         else if(app.car[j][1]>=140&&app.car[j][3]/3==2)
					  		 {
					         app.car[j][6]=6;
					  		 }
					         else if(app.car[j][0]<=30&&app.car[j][3]/3==3)
					       {
						   app.car[j][6]=6;
					       }
			                  else if(app.car[j][0]>=140&&app.car[j][3]/3==1)
			                  {
		                    app.car[j][6]=6;
			                  }
					  else if(app.gc%app.cran[j]==0)
				  {
					  if(app.car[j][1]<=(0+20))
					  {
						  app.car[j][6]=6;
						  
					  }
					  else if(app.car[j][1]>=150)
					  {
						  app.car[j][6]=6;
					  }
					  
					  else if(app.car[j][0]<=(0+20))
					  {
						  app.car[j][6]=6;
					  }
					  else if(app.car[j][0]>=150)
					  {
						  app.car[j][6]=6;
					  }
					  else if(app.unsran(0,10)%2==0)
					  {
						app.car[j][6]=4;
					  }
					  else
					  {
						 app.car[j][6]=6;
					  }
					  // A new random turn was just chosen (right near the fixed 20 and 150
					  // borders, else left or right at even odds); the next period from unsran(15,
					  // 23) is at least 15, so it is never 0 as a divisor.
					  app.cran[j]=app.unsran(15,23);
				   }
				  else if(app.car[j][6]==4||app.car[j][6]==6)
				  {
					 // Between random choices a turn input lasts one frame and is then cleared.
					 app.car[j][6]=0;
				  }
				
				  // unsran(30, 70) is at least 30 here, since checkPause is false in this branch,
				  // so the modulus is never 0; when it divides gc the car switches steering
				  // pattern.
				  if(app.gc%app.unsran(30,70)==0)
			      {
					  app.cc[j]=0;
			      }
		    	}
				else
		         {
						         // Pattern 0 mirrors pattern 1 with left turns, testing the three
						         // headings aimed at each edge: 10, 11 and 0 at the top, 4 to 6 at
						         // the bottom, 7 to 9 on the left, 1 to 3 on the right.
						         if(app.car[j][1]<=30&&(app.car[j][3]==0 || app.car[j][3]==10 || app.car[j][3]==11))
						         {
						        	 app.car[j][6]=4;
						         }
						         else if(app.car[j][1]>=140&&(app.car[j][3]==6 || app.car[j][3]==5 || app.car[j][3]==4))
						  		 {
						         app.car[j][6]=4;
						  		 }
						         else if(app.car[j][0]<=30&&(app.car[j][3]==9 || app.car[j][3]==8 || app.car[j][3]==7))
						       {
							   app.car[j][6]=4;
						       }
				                  else if(app.car[j][0]>=140&&(app.car[j][3]==3 || app.car[j][3]==2 || app.car[j][3]==1))
				                    {
			                   app.car[j][6]=4;
				                    }
						  else if(app.gc%app.cran[j]==0)
					  {
						  if(app.car[j][1]<=(0+20))
						  {
							  app.car[j][6]=4;
							  
						  }
						  else if(app.car[j][1]>=150)
						  {
							  app.car[j][6]=4;
						  }
						  
						  else if(app.car[j][0]<=(0+20))
						  {
							  app.car[j][6]=4;
						  }
						  else if(app.car[j][0]>=150)
						  {
							  app.car[j][6]=4;
						  }
						  else if(app.unsran(0,10)%2==0)
						  {
							 app.car[j][6]=6;
						  }
						  else
						  {
							 app.car[j][6]=4;
						  }
						  app.cran[j]=app.unsran(15,23);
					   }
					 else if(app.car[j][6]==4||app.car[j][6]==6)
					   {
						app.car[j][6]=0;
					   }
					 if(app.gc%app.unsran(30,70)==0)
				      {
						  app.cc[j]=1;
				      }
			
		    	}
		    	// Within 10 pixels of a screen edge: facing away from it accelerates (2), facing
		    	// it brakes (8), and running along it alternates 8 and 2 each frame. Only the
		    	// first matching edge is handled.
		    	if(app.car[j][0]<=(0+10)||app.car[j][1]<=(0+10)||app.car[j][0]>=(app.w-10)||app.car[j][1]>=(app.h-10))
		    	{
		    		if(app.car[j][0]<=(0+10))
		    		{
		    		 if(app.car[j][2]==270)
		    		 {
		    		  app.car[j][6]=2;
		    		 }
		    		 else if(app.car[j][2]==90)
		    		 {
				      app.car[j][6]=8;
		    		 } 
		    		 else if(app.car[j][6]!=8)
		    		 {
    				  app.car[j][6]=8;
    		    	 } 
		    		 else if(app.car[j][6]!=2)
		    		 {
		    		  app.car[j][6]=2;
		    		 } 
		    	   
		    	    }
		    		else if(app.car[j][0]>=(app.w-10))
		    		{
		    			 if(app.car[j][2]==90)
		    			 {
						  app.car[j][6]=2;
		    			 }
		    			 else if(app.car[j][2]==270)
		    			 {
						  app.car[j][6]=8;
		    			 } 
		    			 else if(app.car[j][6]!=8)
		    			 {
		    			  app.car[j][6]=8;
		    		     } 
		    			 else if(app.car[j][6]!=2)
		    			 {
		    			  app.car[j][6]=2;
		    			 } 
		    			 
		    	} 
		    		else if(app.car[j][1]<=(0+10))
		    		{
		    			 if(app.car[j][2]==180)
		    			 {
						  app.car[j][6]=2;
		    			 }
		    			 else if(app.car[j][2]==0)
		    			 {
						  app.car[j][6]=8;
		    			 } 
		    			 else if(app.car[j][6]!=8)
		    			 {
		    			  app.car[j][6]=8;
		    		     } 
		    			 else if(app.car[j][6]!=2)
		    			 {
		    			  app.car[j][6]=2;
		    			 } 
		    			 
		    	}
		    		else if(app.car[j][1]>=(app.h-10))
		    		{
		    			 if(app.car[j][2]==0)
		    			 {
						  app.car[j][6]=2;
		    			 }
		    			 else if(app.car[j][2]==180)
		    			 {
						  app.car[j][6]=8;
		    			 } 
		    			 else if(app.car[j][6]!=8)
		    			 {
		    			  app.car[j][6]=8;
		    		     } 
		    			 else if(app.car[j][6]!=2)
		    			 {
		    			  app.car[j][6]=2;
		    			 } 
		    			 
		    	}
		    		
		    	}
		    		
		    	}
		   }
		  //Body collisions between all cars
		  for(j=0;j<=app.noc;j++)
		   {
				    // Body contact between every pair, the player included. A sideways car
				    // (sub-step 0, rotation 90 or 270) has width and height swapped in its box
				    // since its image is drawn turned; the three branches cover j sideways, only k
				    // sideways and neither.
				    for(k=0;k<=app.noc;k++)
					{
				 if(j!=k&&app.crf[k][0]!=1&&app.crf[k][1]!=1&&app.crf[k][4]!=1&&app.crf[j][4]!=1)
				 { 
		      	 if(app.car[j][4]==0 && (app.car[j][2]==90 || app.car[j][2]==270))
		      	 {
		      		 //Vertical-Horizontal Collision
		      			if(app.car[k][4]==0 && (app.car[k][2]==90||app.car[k][2]==270))
		      			{
		      				if(Menu.chkrect(g,app.car[j][0]-app.car[j][9]/2,
	    		    			       app.car[j][1]-app.car[j][8]/2,app.car[k][0]-app.car[k][9]/2,
	    		    			       app.car[k][1]-app.car[k][8]/2,app.car[j][9],
	    		    			       (app.car[j][8]),app.car[k][9],(app.car[k][8]))!=false)
		      			         {
								      // Two computer cars are both flagged in contact, marked as
								      // bumped, linked to each other and set braking. Once
								      // flagged, the reverse pair (k, j) is skipped later in this
								      // pass by its contact test.
								      if(j!=app.ind && k != app.ind)
	            			          {
	            			            app.crf[j][0]=1;
	            			            app.crf[k][0]=1;
	            			            app.crf[j][2]=1;
	            			            app.crf[k][2]=1;
	            			            app.crf[j][1]=k;
	            			            app.crf[k][1]=j;
			      			          	app.car[j][6]=8;
			      			          	app.car[k][6]=8;
	            			          }
	            			          else
	            			          {
	            			            // With the player involved both cars are linked and both
	            			            // inputs dropped, so a held key stops acting until it is
	            			            // pressed again.
	            			            app.crf[j][0]=1;
	            			            app.crf[k][0]=1;
	            			            app.crf[j][1]=k;
	            			            app.crf[k][1]=j;
	            			            if(j == app.ind)
	            			            {
	            			              app.car[j][6]=0;
	            			              app.car[k][6]=0;
	            			            }
	            			            else if(k == app.ind)
	            			            {
	            			            	app.car[k][6]=0;
	            			            	app.car[j][6]=0;
	            			            }
	            			          }
		      			         }
		      			}
		      			else if(Menu.chkrect(g,app.car[j][0]-app.car[j][9]/2,
	    		    			       app.car[j][1]-app.car[j][8]/2,app.car[k][0]-app.car[k][8]/2,
	    		    			       app.car[k][1]-app.car[k][9]/2,app.car[j][9],
	    		    			       (app.car[j][8]),(app.car[k][8]),app.car[k][9])!=false)
		      			{
								if(j!=app.ind && k != app.ind)
	            			        {
	            			            app.crf[j][0]=1;
	            			            app.crf[k][0]=1;
	            			            app.crf[j][2]=1;
	            			            app.crf[k][2]=1;
	            			            app.crf[j][1]=k;
	            			            app.crf[k][1]=j;
	            			            app.car[j][6]=8;
	            			            app.car[k][6]=8;
	            			       }
	            			       else
	            			       {
	            			            app.crf[j][0]=1;
	            			            app.crf[k][0]=1;
	            			            app.crf[j][1]=k;
	            			            app.crf[k][1]=j;
	            			            if(j == app.ind)
	            			            {
	            			              app.car[j][6]=0;
	            			              app.car[k][6]=0;
	            			            }
	            			            else if(k == app.ind)
	            			            {
	            			            	app.car[k][6]=0;
	            			            	app.car[j][6]=0;
	            			            }
	            			       }
		      			}
		      	}
		      	 else if(app.car[k][4]==0 && (app.car[k][2]==90 || app.car[k][2]==270))
		      	 { 
		      				if(Menu.chkrect(g,app.car[j][0]-app.car[j][9]/2,
	    		    			       app.car[j][1]-app.car[j][8]/2,app.car[k][0]-app.car[k][9]/2,
	    		    			       app.car[k][1]-app.car[k][8]/2,app.car[j][9],
	    		    			       (app.car[j][8]),app.car[k][9],(app.car[k][8]))!=false)
		      			         {
								if(j!=app.ind && k != app.ind)
	            			        {
	            			            app.crf[j][0]=1;
	            			            app.crf[k][0]=1;
	            			            app.crf[j][2]=1;
	            			            app.crf[k][2]=1;
	            			            app.crf[j][1]=k;
	            			            app.crf[k][1]=j;
		      			                app.car[j][6]=8;
		      			                app.car[k][6]=8;
	            			        }
	            			        else
	            			       {
	            			            app.crf[j][0]=1;
	            			            app.crf[k][0]=1;
	            			            app.crf[j][1]=k;
	            			            app.crf[k][1]=j;
	            			            if(j == app.ind)
	            			            {
	            			              app.car[j][6]=0;
	            			              app.car[k][6]=0;
	            			            }
	            			            else if(k == app.ind)
	            			            {
	            			            	app.car[k][6]=0;
	            			            	app.car[j][6]=0;
	            			            }
	            			         }
		      			    }
				 }
		      	 else if(Menu.chkrect(g,app.car[j][0]-app.car[j][8]/2,
		      			 app.car[j][1]-app.car[j][9]/2,app.car[k][0]-app.car[k][8]/2,
		      			 app.car[k][1]-app.car[k][9]/2,app.car[j][8],
		      			 app.car[j][9],app.car[k][8],app.car[k][9])!=false)
		      	 {
		      		 if(j!=app.ind && k != app.ind)
		      		 {
		      			 app.crf[j][0]=1;
		      			 app.crf[k][0]=1;
		      			 app.crf[j][2]=1;
		      			 app.crf[k][2]=1;
		      			 app.crf[j][1]=k;
		      			 app.crf[k][1]=j;
		      			 app.car[j][6]=8;
		      			 app.car[k][6]=8;
		      		 }
		      		 else
		      		 {
		      			 app.crf[j][0]=1;
		      			 app.crf[k][0]=1;
		      			 app.crf[j][1]=k;
		      			 app.crf[k][1]=j;
		      			 if(j == app.ind)
		      			 {
		      				 app.car[j][6]=0;
		      				 app.car[k][6]=0;
		      			 }
		      			 else if(k == app.ind)
		      			 {
		      				 app.car[k][6]=0;
		      				 app.car[j][6]=0;
		      			 }
		      		 }
		      	 }
				 }
					}
		   }
					  // Contact lasts three frames; the counter then clears contact, partner and
					  // input.
					  for(i=0;i<=app.noc;i++)
					   {
						   if(app.crf[i][0]==1)
						   {
						    app.crf[i][3]++;
						    if(app.crf[i][3]>=3)
						    {
						     app.crf[i][0]=0;
						     app.crf[i][3]=0;
						     app.crf[i][1]=0;
			                  app.car[i][6]=0;
						    }
						   }
					   }
	   	  // Movement for each car not in contact and not fallen; column 10 is the coasting
	   	  // direction set when UP (1) or DOWN (-1) is released.
	   	  for(j=0;j<=app.noc;j++)
	  	  {
	    	  if(app.crf[j][0]!=1&&app.crf[j][1]!=1&&app.crf[j][4]!=1)
	    	  {
			        // While coasting forward a turn adds 5 speed, which cancels the 5 the forward
			        // coast below takes, so turning does not slow the coast.
			        if(app.car[j][6]==6 && app.car[j][10]==1)
			      {
				   app.car[j][3]++;app.car[j][5]=app.car[j][5]+5;
			      }
			      else if(app.car[j][6]==4 && app.car[j][10]==1)
			      {
				   app.car[j][3]--;app.car[j][5]=app.car[j][5]+5;
			      }
			      // Input codes come from GameCanvas.keyPressed: 2 is UP, 4 is LEFT, 6 is RIGHT, 8
			      // is DOWN and 0 is none. While reversing (column 10 is -1), steering runs the
			      // other way round, and its -5 cancels the +5 of the backward coast below.
			      if(app.car[j][6]==6 && app.car[j][10]==-1)
			      {
				   app.car[j][3]--;app.car[j][5]=app.car[j][5]-5;
			      }
			      else if(app.car[j][6]==4 && app.car[j][10]==-1)
			      {
				   app.car[j][3]++;app.car[j][5]=app.car[j][5]-5;
			      }
			   // Then one of: a turn with no coasting, braking by 5, accelerating by 5, a backward
			   // or forward coast moving speed 5 toward 0 and ending on reaching it, or a full
			   // stop. Releasing UP at speed 14 gives 9, 4, then -1, which ends the coast; the
			   // next frame stops the car.
			   if(app.car[j][6]==6 && app.car[j][10]==0)
		 	  {
			    app.car[j][3]++;
		  	  }
			   else if(app.car[j][6]==4 && app.car[j][10]==0)
			   {
			   	   app.car[j][3]--;
			   }
			else if(app.car[j][6]==8)
			{
				 app.car[j][5]=app.car[j][5]-5;			
			}
			else if(app.car[j][6]==2)
			{
			      app.car[j][5]=app.car[j][5]+5;
			}
			else if(app.car[j][10]==-1)
			{
				app.car[j][5]=app.car[j][5]+5;
				if(app.car[j][5]>=0)
				{
					app.car[j][10]=0;
				}
			}
			else if(app.car[j][10]==1)
			{
				app.car[j][5]=app.car[j][5]-5;
				if(app.car[j][5]<=0)
				{
					app.car[j][10]=0;
				}
			   }
			else
			{
				app.car[j][6]=0;
				app.car[j][10]=0;
				app.car[j][5]=0;
			
			}
	  	   // Speed is kept within -14 to 14.
	  	   if(app.car[j][5]<-14)
	        {
	    	  app.car[j][5]=-14;
		    }
           if(app.car[j][5]>=14)
		    {
		     app.car[j][5]=14;
		    }
	  	   // The step is speed / 3, truncated toward 0, so 14 gives 4 and -2 gives 0; a computer
	  	   // car left at step 0 with no contact, bump or brake moves at step 2 instead, so it
	  	   // keeps moving.
	  	   app.car[j][7]=app.car[j][5]/3;
	  	   if(app.car[j][7]==0 && app.crf[j][2]!=1 && app.car[j][6]!=8 && app.crf[j][0]!=1 && app.crf[j][1]!=1 && j!=app.ind)
		   {
			 app.car[j][7]=2;
			 
		   }
            // The heading wraps on 12 steps: 12 becomes 0 and -1 becomes 11.
            if(app.car[j][3]>11)
	        {
	    	  app.car[j][3]=0;
	         }
	        else if(app.car[j][3]<0)
		   {
		    app.car[j][3]=11;
		   }
	  	   // heading / 3 picks the quarter and rotation, and column 4 becomes the sub-step 0 to 2
	  	   // within it (heading, heading % 3, % 6, % 9). Sub-step 0 moves 2 steps straight, 1
	  	   // moves 2 along and 1 across, 2 moves 1 along and 2 across, bending clockwise. Heading
	  	   // 7 is quarter 2, sub-step 1: y grows by 2 steps and x falls by 1.
	  	   switch(app.car[j][3]/3)
	  	   {
	  	   case 0:
	  		  app.car[j][2]=0;
	  		  app.car[j][4]=app.car[j][3];
		                  switch(app.car[j][4])
                    	  {
		                case 0:app.car[j][1]-= 2*app.car[j][7];break;
                    	case 1:app.car[j][1]-= 2*app.car[j][7];app.car[j][0]+= 1*app.car[j][7]; break;
                    	case 2:app.car[j][1]-= 1*app.car[j][7];app.car[j][0]+= 2*app.car[j][7];break;
                    	default:
		                }
		           break;         	
	        case 1:
	        	app.car[j][2]=270;
	        	app.car[j][4]=app.car[j][3]%3;
	              switch(app.car[j][4])
	              {
	            case 0: app.car[j][0]+= 2*app.car[j][7];break;
                	case 1:app.car[j][1]+= 1*app.car[j][7];app.car[j][0]+= 2*app.car[j][7]; break;
                	case 2:app.car[j][1]+= 2*app.car[j][7];app.car[j][0]+= 1*app.car[j][7]; break;
                	default:
	              }
	          break;      
	       case 2:
	    	    app.car[j][2]=180;
	        	app.car[j][4]=app.car[j][3]%6;
	              switch(app.car[j][4])
	              {
	            case 0: app.car[j][1]+= 2*app.car[j][7];break;
                	case 1:app.car[j][1]+= 2*app.car[j][7];app.car[j][0]-= 1*app.car[j][7]; break;
                	case 2:app.car[j][1]+= 1*app.car[j][7];app.car[j][0]-= 2*app.car[j][7]; break;
                	default:
	              }
	          break;      
         case 3:
        	    app.car[j][2]=90;
	        	app.car[j][4]=app.car[j][3]%9;
	              switch(app.car[j][4])
	              {
	               case 0: app.car[j][0]-= 2*app.car[j][7];break;
                	case 1:app.car[j][1]-= 1*app.car[j][7];app.car[j][0]-= 2*app.car[j][7]; break;
                	case 2:app.car[j][1]-= 2*app.car[j][7];app.car[j][0]-= 1*app.car[j][7]; break;
                	default:
	              }
            break;      
         } 
	    }
	    	  else if(app.crf[j][0]==1)
	    	  {
	    		  //Pushed along by the car that hit it
	    		  app.htm=app.crf[j][1];
	    		  // The partner's heading is wrapped first, then this car moves along the
	    		  // partner's quarter: 12 pixels straight, or 12 and 6 split as the partner's
	    		  // sub-step bends.
	    		  if(app.car[app.htm][3]>11)
	    	        {
	    	    	  app.car[app.htm][3]=0;
	    	         }
	    	        else if(app.car[app.htm][3]<0)
	    		   {
	    		    app.car[app.htm][3]=11;
	    		   }
	    		switch(app.car[app.htm][3]/3)
	  	   {
	  	   case 0:     
	  		                  switch(app.car[app.htm][4])
                  	  {
		                case 0:app.car[j][1]-= 12;break;
                  	case 1:app.car[j][1]-= 12;app.car[j][0]+= 6; break;
                  	case 2:app.car[j][1]-= 6;app.car[j][0]+= 12;break;
                  	default:
		                }
		           break;         	
	        case 1:
	        	              switch(app.car[app.htm][4])
	              {
	            case 0: app.car[j][0]+= 12;break;
              	case 1:app.car[j][1]+= 6;app.car[j][0]+= 12; break;
              	case 2:app.car[j][1]+= 12;app.car[j][0]+= 6; break;
              	default:
	              }
	          break;      
	       case 2:
	    	               	              switch(app.car[app.htm][4])
	              {
	            case 0:  app.car[j][1]+= 12;break;
              	case 1: app.car[j][1]+= 12;app.car[j][0]-= 6; break;
              	case 2:  app.car[j][1]+= 6;app.car[j][0]-= 12; break;
              	default:
	              }
	          break;      
         case 3:
	              switch(app.car[app.htm][4])
	              {
	               case 0: app.car[j][0]-= 12;break;
               	case 1: app.car[j][1]-= 6;app.car[j][0]-= 12; break;
                	case 2:app.car[j][1]-= 12;app.car[j][0]-= 6; break;
                	default:
	              }
            break;      
            } 
	    	  }
	    	  if(app.crf[j][4]!=1)
	    	  {
   //Car fell off the table
   if(app.car[j][0]<=-5||app.car[j][1]<=-5||app.car[j][0]>=(app.w+5)||app.car[j][1]>=(app.h+5))
   { 
	   // More than 5 pixels past an edge counts as a fall; the car then stays out until a round or
	   // level reset clears column 4.
	   app.playsnd(2,50);
	   app.crf[j][4]=1;
	   // Player fell: the round is lost, the spin is armed and the start prompt returns; a second
	   // lost round in a level ends the game as a loss, otherwise a new round is set up.
	   if(j==app.ind)
	   {
	    app.round++;
	    app.ro++;
	    app.lfc=0;
	    app.strt=false;
	    if(app.ro>=2)
	    {
	    	app.gwin=false;
		    app.End();
		    if(app.lvl>3)
		    {
		    app.gwin=true;
		    app.End();
		    return;
		    }
	    }
	    else
	    {
	    app.rund = true;            
	    }
	    
	   
	   }
	   else
	   {
	    // Computer car fell: when none is left the round is won, and a second won round ends the
	    // level.
	    app.crc--;
	    app.lfc=0;
	    if(app.crc<=0)
	    {
	      app.round++;
		  app.rp++;
		  app.strt=false;
		  if(app.rp>=2)
		  {
			  // Level bonus: 100, 200 or 400 for levels 1 to 3, halved if a round was lost in that
			  // level, so winning all three without a lost round adds 700.
			  switch(app.lvl)
		        {
		              case 1:
		            	{  
		          	   if(app.ro==0)
		      	     {
		      	      app.score=app.score+100;
		      	     }
		      	     else
		      	     {
		      	      app.score=app.score+50;
		      	     } 
		          	    break;
		         	 }
		              case 2:
		            	{ 
		            	if(app.ro==0)
		        	     {
		        	      app.score=app.score+200;
		        	     }
		        	     else
		        	     {
		        	      app.score=app.score+100;
		        	     } 
		        	    break;
		        	    }
		              case 3:
		            	{ 
		            	 if(app.ro==0)
		         	     {
		         	      app.score=app.score+400;
		         	     }
		         	     else
		         	     {
		         	      app.score=app.score+200;
		         	     } 
		         	    break;
		         	   }
		        	   
		        }
		      // lch makes the next paint set up the new level; passing level 3 wins the game.
		      app.lvl++;
			  app.lch=true;
			   
	         if(app.lvl>3)
	         {
	        	 app.gwin=true;
	        	 app.End();
	        	 // return ends this paint at once, since End has already switched to the result
	        	 // screen.
	        	 return;
	         }
		  }
		  else
		  {
			    app.rund=true;
		  }
	        
	    }
	    
	   }
   }   
	    	  }
       
	// HUD: a square in the chosen car's colour, the score and rounds won-lost; it is drawn inside
	// the per-car loop, after each car's move.
	g.setColor(app.colr);
	g.fillRect(app.w/2-9,5,7,10);
	g.setColor(0,0,0);
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
    g.drawString(("Score:"+app.score), 5, 5, Graphics.TOP | Graphics.LEFT);
    g.drawString((app.rp+"-"+app.ro), app.w/2+10, 5, Graphics.TOP | Graphics.HCENTER);
    
    // Fallen cars are not drawn. The image slot is 1 + 3 * car + sub-step, so car 2 at sub-step 1
    // uses slot 8, turned by its rotation.
    if(app.crf[j][4]!=1)
      {
   	           dg.drawImage(app.cars[app.car[j][4]+1+3*j],app.car[j][0],app.car[j][1],Graphics.HCENTER | Graphics.VCENTER,app.car[j][2]);
      }
        	 
   }
	         }
	        }
	// gamePaint counts frames painted since entering the race, capped at 2, for the hidden-canvas
	// test in scroll.
	app.gamePaint++;
	if(app.gamePaint >=2)
		   app.gamePaint = 2;
		}
	else
	{	
	    // Paused: a white band with PAUSED across the middle of the screen.
	    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM));
		g.setColor(255,255,255);
		g.fillRect(0, app.h/2 - 10, app.w, 20);
		g.setColor(0,0,0);
		g.drawString("PAUSED", app.w/2, app.h/2 - 5, Graphics.TOP | Graphics.HCENTER);
	}	
		}


		/**
		 * Arrow keys write the player's input code (2 up, 4 left, 6 right, 8 down) into column 6,
		 * where it stays until release or a contact clears it; FIRE starts the round.
		 */
		public void keyPressed(int keyCode) {
		    switch(getGameAction(keyCode))
		      {
		      case UP:  //User presses the up arrow
		    	  if(app.checkPause == false)
		          app.car[app.ind][6]=2;
		          break;
		      case LEFT:
		    	  if(app.checkPause == false) 
		    		  app.car[app.ind][6]=4;
		    	  break;
		      case RIGHT: 
		    	  if(app.checkPause == false)
		    	  app.car[app.ind][6]=6;
		          break;
		      case DOWN:  
		    	  if(app.checkPause == false)
		          app.car[app.ind][6]=8;
		          break;
		      case FIRE:  
		    	  if(app.checkPause == false)
		          app.strt=true; 
		          break;
		      default:
		 	 	 // The left soft key leaves the race for the pause menu, or the main menu when no
		 	 	 // game is marked, keeping all race state for Continue.
		 	 	 if(keyCode==-6)
			    	 {
		 	 			if(app.checkPause == false)
		 	 			{
				           app.gamePaint = 0;
		 	 			   if(app.game == 1)
		 	 			   {
					       app.state=9;
		 	 			   }
		 	 			   else
		 	 			   {
		 	 			   app.state=2;
		 	 			   }
					       app.selected=1;
					       app.display.setCurrent(app.intro);
		 	 			}
			    	 }
			    	 if(keyCode==-7)
			    	 {
			    		// The right soft key toggles pause; the canvas keeps repainting on each
			    		// tick and draws the PAUSED band.
			    		app.checkPause = !app.checkPause;
			    		repaint();
			    	 }
			    	 if(keyCode==KEY_NUM0)
			    	 {
			    		 if(app.checkPause == false)
					     {
					     }
			    	 }
		      }
		}
		

		/**
		 * Releasing UP or DOWN starts a forward or backward coast in column 10; releasing a turn
		 * key only drops the input.
		 */
		public void keyReleased(int keyCode) {
		    switch(getGameAction(keyCode))
		      {
		      case UP: // user releases the up arrow
		    	  if(app.checkPause == false)
		          {
		    	   app.car[app.ind][6]=0;
		          app.car[app.ind][10]=1;
		          }
		          break;
		      case LEFT: // user releases the left arrow
		    	  if(app.checkPause == false)
		    	  app.car[app.ind][6]=0;
		          break;
		      case RIGHT: // user releases the right arrow
		    	  if(app.checkPause == false)
		          app.car[app.ind][6]=0;
		          break;
		      case DOWN: // user releases the down arrow
		    	  if(app.checkPause == false)
		    	  {
		    	   app.car[app.ind][6]=0;
		          app.car[app.ind][10]=-1;
		    	  }
		          break;
		      case FIRE: 
		    	  if(app.checkPause == false)
		    	  {
				     
		    	  }
		          break;
		      default: 
		    	  {
				 }
		        
		      }
		}
		
		
		

		/**
		 * A canvas hidden while state is still 10, after it has painted twice, pauses the game;
		 * otherwise each tick counts gc and repaints, which runs one race frame.
		 */
		public void scroll() {
			if(!app.gameCanvas.isShown() && app.gamePaint == 2)
			{
				app.checkPause = true;	
			}
			else
			{
			
				app.gc++;
				if(app.gc>1000)
				   app.gc=0;
	
				
			repaint();
			}
		} // end scroll method
		} //END GAMECANVAS
	  
 }
