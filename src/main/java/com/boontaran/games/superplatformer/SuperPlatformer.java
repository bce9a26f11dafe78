/*
 * A one-touch runner drawn only with filled rectangles: screen 1 is the menu, 2 the run, 3 the
 * screen after a fall. Touches switch screens or jump, render moves the block and ends runs, and
 * both report numbered screens and events to the tracker. The stored "unlocked" value sets how
 * many gaps a run has.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.ScreenUtils;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends ApplicationAdapter {

	private static final String TAG = "SuperPlatformer";

	/**
	 * In world units, the view is 16 wide, the ground top is at 1, and the block is 0.5 square.
	 */
	private static final float W = 16, GROUND = 1, SIZE = 0.5f, GAP = 1.5f;

	private final GameTracker tracker;
	private ShapeRenderer shapes;
	private SpriteBatch batch;
	private BitmapFont font;
	private int screen, level;
	private float x, y, vy;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(false, W, 9);
		shapes = new ShapeRenderer();
		shapes.setProjectionMatrix(camera.combined);
		batch = new SpriteBatch();
		// Text uses 320x180 coordinates, 20 per world unit, so the labels at 40 and 200 fall
		// inside the boxes spanning world x 1 to 7 and 9 to 15.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 320, 180);
		font = new BitmapFont();

		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				if (screen == 2) {
					// The block jumps only when standing, since landing and show() both set y to
					// exactly GROUND.
					if (y == GROUND)
						vy = 9;
				} else if (screenX > Gdx.graphics.getWidth() / 2) {
					if (screen == 1)
						tracker.trackEvent(105);
					else
						show(1);
				} else if (screen == 1) {
					level = prefs().getInteger("unlocked", 1);
					tracker.trackEvent(101);
					show(2);
				} else {
					tracker.trackEvent(107);
				}
				return true;
			}
		});
		show(1);
	}

	@Override
	public void render() {
		// Capping the step keeps one long frame from carrying the block past the thin ground band
		// in a single update.
		float delta = Math.min(Gdx.graphics.getDeltaTime(), 0.05f);
		ScreenUtils.clear(Color.SKY);
		shapes.begin(ShapeRenderer.ShapeType.Filled);
		if (screen == 2) {
			x += 4 * delta;
			vy -= 20 * delta;
			y += vy * delta;
			boolean overGap = false;
			shapes.setColor(Color.BROWN);
			shapes.rect(0, 0, W, GROUND);
			shapes.setColor(Color.SKY);
			for (int i = 1; i <= level; i++) {
				// Gaps are spread evenly, so level 2 puts them at 16/3 ≈ 5.33 and 32/3 ≈ 10.67.
				float gapX = i * W / (level + 1);
				overGap |= Math.abs(x - gapX) < GAP / 2;
				shapes.rect(gapX - GAP / 2, 0, GAP, GROUND);
			}
			// The block lands only when it has just sunk into the top SIZE of the ground and its
			// centre is not over a gap; otherwise it keeps falling until y < 0.
			if (y < GROUND && y > GROUND - SIZE && !overGap) {
				y = GROUND;
				vy = 0;
			}
			shapes.setColor(Color.RED);
			shapes.rect(x - SIZE / 2, y, SIZE, SIZE);
			if (y < 0) {
				tracker.trackEvent(103);
				show(3);
			} else if (x > W) {
				unlock();
				tracker.trackEvent(102);
				tracker.trackEvent(106);
				show(1);
			}
		} else {
			shapes.setColor(Color.FOREST);
			shapes.rect(1, 3, 6, 3);
			shapes.setColor(Color.FIREBRICK);
			shapes.rect(9, 3, 6, 3);
		}
		shapes.end();
		if (screen != 2) {
			batch.begin();
			font.draw(batch, screen == 1 ? "Play" : "Watch video", 40, 95);
			font.draw(batch, screen == 1 ? "Exit" : "Menu", 200, 95);
			batch.end();
		}
	}

	public void onVideoCompleted() {
		unlock();
		tracker.trackEvent(104);
	}

	private void show(int id) {
		Gdx.app.log(TAG, "screen " + id);
		screen = id;
		x = vy = 0;
		y = GROUND;
		tracker.trackScreen(id);
	}

	private void unlock() {
		// This adds one level, capped at 3, so 1 becomes 2, 2 becomes 3 and 3 stays 3.
		prefs().putInteger("unlocked", Math.min(3, prefs().getInteger("unlocked", 1) + 1)).flush();
	}

	private Preferences prefs() {
		return Gdx.app.getPreferences("SuperPlatformer");
	}
}
