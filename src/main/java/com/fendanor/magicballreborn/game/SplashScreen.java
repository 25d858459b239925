/*
 * Runs the splash screen. show loads the splash assets synchronously, builds a stage with a
 * background drawable and a logo group that fades in, and then queues the game assets. Each frame,
 * render draws an animated noise shader into an offscreen frame buffer through a full-screen quad,
 * and then draws the stage over it. Once the asset manager reports loading is done and two seconds
 * have passed, render starts a low-priority background thread running StageSetupTask, exactly
 * once. show must run before render, resize or dispose, because it creates the stage, mesh and
 * buffer they use.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.core.assets.AssetDescriptor;
import com.fendanor.magicballreborn.core.assets.Assets;
import com.fendanor.magicballreborn.core.assets.DisplayStateMap;
import com.fendanor.magicballreborn.core.assets.GameStateMap;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.LoadStage;
import com.fendanor.magicballreborn.core.assets.ShaderType;
import com.fendanor.magicballreborn.core.assets.TextureAsset;
import com.fendanor.magicballreborn.shaders.Logo;
import com.fendanor.magicballreborn.shaders.SplashBackground;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.utils.Array;

public final class SplashScreen extends ScreenLayer {

	/**
	 * Four-vertex quad covering clip space, drawn with the background shader.
	 */
	private Mesh quad;
	/**
	 * Refilled at the start of every render, before the stage draws, so anything on the stage that
	 * samples it sees the current frame.
	 */
	com.badlogic.gdx.graphics.glutils.FrameBuffer frameBuffer;

	com.badlogic.gdx.scenes.scene2d.Stage stage;
	final BaseScreen game;

	private Texture noiseTexture;


	BackgroundActor fader;

	private SplashBackground splashBackground;

	Logo logo;
	private Group logoGroup;


	/**
	 * Ensures start is called at most once; starting a Thread a second time throws
	 * IllegalThreadStateException.
	 */
	private boolean loadStarted;
	private Thread loaderThread;

	public SplashScreen() {
		// The thread is created here but started only once, from render, after loading finishes.
		loaderThread = new Thread(new StageSetupTask(this));
		// Low priority so the setup work competes less with the render thread.
		loaderThread.setPriority(Thread.MIN_PRIORITY);
		game = ResourceManager.instance.game;
	}

	@Override
	public void show() {
		ResourceManager.instance.loadScreen(LoadStage.SPLASH);
		// Blocks until everything queued so far is loaded, before the shader and texture lookups
		// below run.
		ResourceManager.instance.manager.finishLoading();
		// Builds the main screen layer now and caches it under its ordinal.
		ScreenManager.instance.screenCache.put(ScreenType.MAIN.ordinal(), ScreenType.MAIN.createLayer());
		// init stage layer
		stage = new com.badlogic.gdx.scenes.scene2d.Stage(new com.badlogic.gdx.utils.viewport.ScreenViewport(game.camera), game.batch);
		RegionDrawable regionDrawable = new RegionDrawable(this);
		stage.addActor(regionDrawable);
		// init rendering
		com.badlogic.gdx.graphics.glutils.ShaderProgram.pedantic = false;
		// Corners of clip space, from -1 to 1, in counter-clockwise order, so a four-vertex
		// triangle fan fills the whole target.
		float[] vertices = {
				-1, -1,
				1,  -1,
				1,  1,
				-1,  1 };
		// Static mesh with 4 vertices and no indices; it holds only a 2-component position bound
		// to the shader's a_position attribute.
		quad = new Mesh(true, 4, 0, new VertexAttribute(Usage.Position, 2, "a_position"));
		quad.setVertices(vertices);
		splashBackground = (SplashBackground)ResourceManager.instance
				.getShader(ShaderType.SLPASH_BG);
		noiseTexture = ResourceManager.instance.getTexture(TextureAsset.NOISE);
		noiseTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Repeat wrapping lets the shader sample noise at coordinates outside 0 to 1 without
		// clamping at the edges.
		noiseTexture.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
		// RGB with no alpha channel and no depth buffer. The size comes from GameState's buffer
		// dimensions, truncated to int.
		frameBuffer = new com.badlogic.gdx.graphics.glutils.FrameBuffer(Pixmap.Format.RGB888, (int)GameState.bufferWidth, (int)GameState.bufferHeight, false);
		logo = (Logo)ResourceManager.instance.getShader(ShaderType.LOGO);
		Texture logoTexture = ResourceManager.instance.getTexture(TextureAsset.LOGO);
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Actor tintedLogo = new TintedDrawable(this, logoTexture);
		logoGroup = new Group();
		logoGroup.addActor(tintedLogo);
		// Bounds match the logo, so the centre origin and centred position below refer to the
		// logo's middle.
		logoGroup.setBounds(0, 0, tintedLogo.getWidth(), tintedLogo.getHeight());
		logoGroup.setOrigin(com.badlogic.gdx.utils.Align.center);
		// Centres the logo group on the stage's world midpoint.
		logoGroup.setPosition(stage.getViewport().getWorldWidth() * 0.5f, stage.getViewport().getWorldHeight() * 0.5f, com.badlogic.gdx.utils.Align.center);
		stage.addActor(logoGroup);
		// Snaps the group's alpha to 0 immediately, then fades it to 1 over one second.
		logoGroup.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(0, 0, null),
				com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(1, com.badlogic.gdx.math.Interpolation.smooth)));
		// init fader actor
		fader = new BackgroundActor(this);
		// schedule other resources for loading
		ResourceManager.instance.loadScreen(LoadStage.GAME);
		// clear color black
		Gdx.gl.glClearColor(0, 0, 0, 0);
	}

	@Override
	public void resize(int width, int height) {
		// The true flag recentres the camera on the new viewport.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void hide() {
		// Hiding the splash releases the screen.
		ScreenManager.instance.removeScreen(ScreenType.SPLASH);
	}

	@Override
	public void render(float deltaTime) {
		// Both counters are static and shared. The raw, unsmoothed delta feeds the shader's time
		// uniform and the two-second check below.
		GameState.frameCount++;
		GameState.elapsedTime += Gdx.graphics.getRawDeltaTime();
		// update stage timer
		stage.act(deltaTime);
		// render the splash image into the frame buffer
		frameBuffer.begin();
		// Clears the buffer's own contents, since the frame buffer is bound at this point.
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		noiseTexture.bind();
		splashBackground.bind();
		splashBackground.enableVertexAttribute(splashBackground.positionLocation);
		splashBackground.setUniformf(splashBackground.timeLocation, GameState.elapsedTime);
		// Four vertices drawn as a fan make two triangles covering the buffer.
		quad.render(splashBackground, GL20.GL_TRIANGLE_FAN);
		splashBackground.end();
		frameBuffer.end();
		// update splash stage and render
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		// start the loader thread once loading is done and the splash has shown for two seconds
		if (ResourceManager.instance.manager.update() && !loadStarted &&
				GameState.elapsedTime > 2) {
			// update() comes first in the condition, so it runs every frame and keeps loading the
			// game assets even after the thread has started.
			loadStarted = true;
			loaderThread.start();
		}
	}

	@Override
	public InputProcessor getInputProcessor() {
		// Routes input to the stage, so its actors receive touches.
		return stage;
	}

	@Override
	public void dispose() {
		ResourceManager.disposeQuietly(frameBuffer);
		ResourceManager.disposeQuietly(noiseTexture);
		ResourceManager.disposeQuietly(splashBackground);
		ResourceManager.disposeQuietly(logo);
		ResourceManager.disposeQuietly(quad);
		ResourceManager.disposeQuietly(stage);
		ResourceManager resources = ResourceManager.instance;
		int loadStage = LoadStage.SPLASH;
		// The load stage must be at least 1, or this index is out of bounds.
		switch (GameStateMap.mapping[loadStage - 1]) {
			case 2:
				// Drops the shaders just disposed above, so the manager no longer holds them.
				resources.shaders.remove(ShaderType.SLPASH_BG);
				resources.shaders.remove(ShaderType.LOGO);
				break;
			default:
				break;
		}
		// Collects descriptors and unloads only those still loaded, so assets already gone are
		// skipped.
		Array assets = new Array();
		// Pre-decrement gives the same index as loadStage - 1 above.
		switch (DisplayStateMap.mapping[--loadStage]) {
			case 1:
				Assets.queueAssets(assets, TextureAsset.LOGO, TextureAsset.NOISE,
						TextureAsset.BLACK_SQUARE);
				break;
			default:
				break;
		}
		for (AssetDescriptor asset : (Iterable<AssetDescriptor>) assets) {
			if (resources.manager.isLoaded(asset.fileName, asset.type))
				resources.manager.unload(asset.fileName);
		}
	}

}
