/*
 * Simulates white dots that drift, wrap around a screen and are drawn with immediate-mode OpenGL.
 * Every new cell registers itself in a shared static list. Each call to either circle-drawing
 * method first advances the cell one step and then draws it, so drawing is also the per-frame
 * update. The step wraps the cell at the edges, nudges its velocity at random, clamps it and then
 * moves the cell. drawLinkTo draws a line between two cells' current positions, and distanceTo
 * returns the straight-line distance to a point.
 */
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Cell 
{
	/**
	 * Every constructed cell adds itself here, and nothing in this class removes entries.
	 */
	public static List cells = new ArrayList();
	public double posX;
	public double posY;
	private double velY;
	private double velX;
	private final double radius;
	public static double maxSpeed = 0.8D;
	
	public double getPosX()
	{
		return this.posX;
	}
	public double getPosY()
	{
		return this.posY;
	}
	public Cell(double xCoord, double yCoord)
	{
		this.posX = xCoord;
		this.posY = yCoord;
		
		// Resets the shared cap for all cells to 1.5 on each construction, so the 0.8 initializer
		// only holds until the first cell exists.
		maxSpeed = 1.5D;
		this.velX = (Math.random() * maxSpeed);
		this.velY = (Math.random() * maxSpeed);
		cells.add(this);
		// Radius falls in [0.1, 1.1).
		this.radius = (Math.random() + 0.1D);
	}

	public double distanceTo(double xCoord, double yCoord)
	{
		double dx = this.posX - xCoord;
		double dy = this.posY - yCoord;
		return Math.sqrt(dx * dx + dy * dy);
	}

	public void drawLinkTo(Cell other)
	{

		GL11.glPushMatrix();

		GL11.glBegin(GL11.GL_LINES);

		GL11.glColor4f(255, 255, 255, 255);
		
		


		GL11.glVertex2d(getPosX(), getPosY());
		
		GL11.glVertex2d(other.getPosX(), other.getPosY());

		
		GL11.glEnd();
		

		GL11.glPopMatrix();
	}

	// Wraps the cell around to the opposite side once it leaves the screen
	private void bounceOffEdges()
	{
		// The radius margin lets the dot fully leave view before jumping, and the other coordinate
		// is mirrored: leaving the right edge at posY 100 with a source height of 600 reappears at
		// posY 500.
		if (this.posX > Defenderoh.getSourceWidth() + this.radius)
		{
			this.posX = (-this.radius);
			this.posY = (Defenderoh.getSourceHeight() - this.posY);
		}
		else if (this.posX < -this.radius)
		{
			this.posX = (Defenderoh.getSourceWidth() + this.radius);
			this.posY = (Defenderoh.getSourceHeight() - this.posY);
		}

		if (this.posY > Defenderoh.getSourceHeight() + this.radius)
		{
			this.posY = (-this.radius);
			this.posX = (Defenderoh.getSourceWidth() - this.posX);
		}
		else if (this.posY < -this.radius)
		{
			this.posY = (Defenderoh.getSourceHeight() + this.radius);
			this.posX = (Defenderoh.getSourceWidth() - this.posX);
		}

	}

	private void updateMotion()
	{
		bounceOffEdges();

		// Each velocity shifts by a random amount in [-0.025, 0.025).
		this.velX += Math.random() / 20.0D - 0.025D;
		this.velY += Math.random() / 20.0D - 0.025D;

		// Velocities stay within [0, maxSpeed], and because they are subtracted below, both
		// coordinates only decrease or stay put.
		if (this.velX > maxSpeed)
			this.velX = maxSpeed;

		else if (this.velX < 0.0D)
		{
			this.velX = 0.0D;
		}

		if (this.velY > maxSpeed)
			this.velY = maxSpeed;

		else if (this.velY < 0.0D)
		{
			this.velY = 0.0D;
		}

		this.posY -= this.velX;
		this.posX -= this.velY;
	}

	public void drawFilledCircle()
	{
		updateMotion();

		GL11.glColor4f(1, 1, 1, 1);


		GL11.glPushMatrix();

		GL11.glBegin(GL11.GL_TRIANGLE_FAN);

		// i takes 0, 4, …, 100, giving 26 fan vertices.
		for (double i = 0.0D; i <= 100.0D; i += 4.0D)
		{
			double ang = i * 0.16283185307179587D;
			GL11.glVertex2d(this.posX + this.radius * Math.sin(ang), this.posY + this.radius * Math.cos(ang));
		}

		GL11.glEnd();

		GL11.glPopMatrix();
	}

	/**
	 * Runs the same update-then-draw steps as drawFilledCircle, so calling both in one frame moves
	 * the cell twice.
	 */
	public void drawFilledCircleAlt()
	{
		updateMotion();

		GL11.glColor4f(1, 1, 1, 1);


		GL11.glPushMatrix();

		GL11.glBegin(GL11.GL_TRIANGLE_FAN);

		for (double i = 0.0D; i <= 100.0D; i += 4.0D)
		{
			double ang = i * 0.16283185307179587D;
			GL11.glVertex2d(this.posX + this.radius * Math.sin(ang), this.posY + this.radius * Math.cos(ang));
		}

		GL11.glEnd();

		GL11.glPopMatrix();
	}


}
