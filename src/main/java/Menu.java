import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* Menus, text pages and the rectangle test of the race */
public class Menu {

	/*HORIZONTAL MENU: THE SELECTED ITEM (COUNTED FROM 1) CENTRED AT x,y*/
	public static void drawHmenu(Graphics g, String[] items, int x, int y, int selected, Image img, boolean flag)
	{
		if (img != null)
			g.drawImage(img, x, y, Graphics.TOP | Graphics.HCENTER);
		// White for the frames right after LEFT or RIGHT, yellow after that.
		if (flag)
			g.setColor(255, 255, 0);
		else
			g.setColor(255, 255, 255);
		g.drawString(items[selected - 1], x, y, Graphics.TOP | Graphics.HCENTER);
	}

	/*TEXT PAGE: HEADING, THEN lpp BODY LINES FROM LINE tdif + 1*/
	public static byte drawtext(Graphics g, Vector v, int w, int h, int start, int endp, int fs,
			int x1, int y1, int tdif, int lpp)
	{
		int lines = v.size() - 1;
		g.drawString(v.elementAt(0).toString(), w / 2, start, Graphics.TOP | Graphics.HCENTER);
		g.setClip(0, y1, w, endp);
		for (int i = tdif + 1; i <= lines && i <= tdif + lpp; i++)
			g.drawString(v.elementAt(i).toString(), x1, y1 + (i - tdif - 1) * fs, Graphics.TOP | Graphics.LEFT);
		// 1: one page only, 2: first page, 8: last page, 0: in between
		if (lines <= lpp)
			return 1;
		if (tdif <= 0)
			return 2;
		if (tdif + lpp >= lines)
			return 8;
		return 0;
	}

	/*TRUE WHEN THE w1 x h1 RECTANGLE AT x1,y1 OVERLAPS THE w2 x h2 ONE AT x2,y2*/
	public static boolean chkrect(Graphics g, int x1, int y1, int x2, int y2, int w1, int h1, int w2, int h2)
	{
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
