package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.core.assets.AssetDescriptor;
import com.fendanor.magicballreborn.core.assets.Assets;
import com.fendanor.magicballreborn.core.assets.DisplayStateMap;
import com.fendanor.magicballreborn.managers.assets.EffectAsset;
import com.fendanor.magicballreborn.core.assets.GameStateMap;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.managers.assets.ScreenIds;
import com.fendanor.magicballreborn.core.assets.TextureAsset;
import com.fendanor.magicballreborn.shaders.Logo;
import com.fendanor.magicballreborn.shaders.SplashBackground;
import com.badlogic.gdx.g;
import com.badlogic.gdx.o;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.ab;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.w;
import com.badlogic.gdx.graphics.x;
import com.badlogic.gdx.utils.a_2;

public final class SplashScreen extends ScreenLayer {

	private j quad;
	com.badlogic.gdx.graphics.glutils.d frameBuffer;

	com.badlogic.gdx.e.a.j stage;
	final BaseScreen viewport;

	private u noiseTexture;


	BackgroundActor fader;

	private SplashBackground splashBackground;

	Logo logo;
	private e logoGroup;


	private boolean loadStarted;
	private Thread loaderThread;

	public SplashScreen() {
		// The thread is created here but started only once, from update, after loading finishes.
		loaderThread = new Thread(new StageSetupTask(this));
		// Lowest priority so loading competes less with the splash rendering.
		loaderThread.setPriority(Thread.MIN_PRIORITY);
		viewport = ResourceManager.instance.game;
	}

	@Override
	public void show() {
		ResourceManager.instance.loadScreen(ScreenIds.current);
		ResourceManager.instance.manager.c();
		// The MAIN screen is cached before the splash stage is built.
		ScreenManager.instance.screenCache.a(ScreenType.MAIN.ordinal(), ScreenType.MAIN.createScreen());
		// init stage layer
		stage = new com.badlogic.gdx.e.a.j(new com.badlogic.gdx.utils.c.a(viewport.camera), viewport.batch);
		RegionDrawable regionDrawable = new RegionDrawable(this);
		stage.a(regionDrawable);
		// init rendering
		com.badlogic.gdx.graphics.glutils.o.c = false;
		// Four corners of a full-screen quad in normalized coordinates, two floats each.
		float[] vertices = {
				-1, -1,
				1,  -1,
				1,  1,
				-1,  1 };
		// Two position components per vertex, matching the vertex array above.
		quad = new j(true, 4, new ab(1, 2, "a_position"));
		quad.a(vertices);
		quad = quad;
		splashBackground = (SplashBackground)ResourceManager.instance
				.getEffect(EffectAsset.SLPASH_BG);
		noiseTexture = ResourceManager.instance.getTexture(TextureAsset.NOISE);
		noiseTexture.b(w.Linear, w.Linear);
		noiseTexture.b(x.Repeat, x.Repeat);
		frameBuffer = new com.badlogic.gdx.graphics.glutils.d(p.RGB888, (int)GameState.frameIndex, (int)GameState.timeScale);
		logo = (Logo)ResourceManager.instance.getEffect(EffectAsset.LOGO);
		u logoTexture = ResourceManager.instance.getTexture(TextureAsset.LOGO);
		logoTexture.b(w.Linear, w.Linear);
		b_2 tintedLogo = new TintedDrawable(this, logoTexture);
		logoGroup = new e();
		logoGroup.b(tintedLogo);
		logoGroup.a(0, 0, tintedLogo.m, tintedLogo.n);
		logoGroup.f();
		// Centres the logo group on the stage's c.b and c.c midpoint.
		logoGroup.b(stage.c.b * 0.5f, stage.c.c * 0.5f);
		stage.a(logoGroup);
		logoGroup.a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(0, 0, null),
				com.badlogic.gdx.e.a.a.a.b(1, com.badlogic.gdx.math.e.b)));
		// init fader actor
		fader = new BackgroundActor(this);
		// schedule other resources for loading
		ResourceManager.instance.loadScreen(ScreenIds.loading);
		// clear color black
		g.g.glClearColor(0, 0, 0, 0);
	}

	@Override
	public void resize(int width, int height) {
		// Only the stage is told about the new size. The frame buffer keeps its size.
		stage.c.a(width, height);
	}

	@Override
	public void pause() {
		// Pausing the splash releases the screen.
		ScreenManager.instance.release(ScreenType.SPLASH);
	}

	@Override
	public void update(float deltaTime) {
		GameState.frameCount++;
		// Elapsed time drives the shader animation and the two-second start check below.
		GameState.elapsedTime += g.b.d();
		// update stage timer
		stage.a(deltaTime);
		// render the splash image into the frame buffer
		frameBuffer.d();
		// 16384: color buffer bit
		g.h.glClear(16384);
		noiseTexture.f();
		splashBackground.d();
		splashBackground.a(splashBackground.positionLocation);
		splashBackground.a(splashBackground.timeLocation, GameState.elapsedTime);
		// 6: triangle fan
		quad.a(splashBackground, 6);
		SplashBackground.e();
		com.badlogic.gdx.graphics.glutils.d.b();
		// update splash stage and render
		g.g.glClear(16384);
		stage.b();
		// start the loader thread once loading is done and the splash has shown for two seconds
		if (ResourceManager.instance.manager.b() && !loadStarted &&
				GameState.elapsedTime > 2) {
			// Set before starting because a Thread cannot be started twice.
			loadStarted = true;
			loaderThread.start();
		}
	}

	@Override
	public o getStage() {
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
		ResourceManager manager = ResourceManager.instance;
		int screen = ScreenIds.current;
		// ScreenIds.current must be at least 1, or this index is out of bounds.
		switch (GameStateMap.mapping[screen - 1]) {
			case 2:
				// Drops the effects just disposed above, so the manager no longer holds them.
				manager.shaders.remove(EffectAsset.SLPASH_BG);
				manager.shaders.remove(EffectAsset.LOGO);
				break;
			default:
				break;
		}
		a_2 assets = new a_2();
		// Pre-decrement gives the same index as screen - 1 above.
		switch (DisplayStateMap.mapping[--screen]) {
			case 1:
				Assets.queueAssets(assets, TextureAsset.LOGO, TextureAsset.NOISE,
						TextureAsset.BLACK_SQUARE);
				break;
			default:
				break;
		}
		for (AssetDescriptor asset : (Iterable<AssetDescriptor>) assets) {
			// Only assets the manager reports for their file name and type are unloaded.
			if (manager.manager.b(asset.fileName, asset.type))
				manager.manager.b(asset.fileName);
		}
	}

}
