/*
 * Builds and runs the main menu: a background, a start button, a logo, particle effects and
 * buttons for gifts, help, close, sound, daily sign-in and ranking, all on one layer that scales
 * in from 0.01 to full size. Button clicks go through onClick into onPause, which slides a
 * LayerMenuPause popup up from the bottom; onResume slides it back down and detaches it. The
 * fields curState and layerPauseCount are shared by onPause, onResume and onKeyDown to decide when
 * buttons accept touches and what the back key does. goToFight shrinks the layer and only then
 * switches to SceneFight.
 */
package com.zalvolio.popstar.scene;

import android.view.KeyEvent;

import com.zalvolio.factory.ActionFactory;
import com.zalvolio.popstar.entity.ScaleButton;
import com.zalvolio.popstar.layer.LayerMenuPause;
import com.zalvolio.popstar.res.GameConfig;
import com.zalvolio.popstar.res.UserData;
import com.zalvolio.popstar.utils.ParticleManager;
import com.zalvolio.popstar.utils.SoundManager;
import com.orange.content.SceneBundle;
import com.orange.entity.IEntity;
import com.orange.entity.layer.Layer;
import com.orange.entity.modifier.IEntityModifier;
import com.orange.entity.modifier.MoveYModifier;
import com.orange.entity.modifier.ScaleModifier;
import com.orange.entity.sprite.AnimatedSprite;
import com.orange.entity.sprite.ButtonSprite;
import com.orange.input.touch.TouchEvent;
import com.orange.opengl.vbo.VertexBufferObjectManager;
import com.orange.res.RegionRes;
import com.orange.util.modifier.IModifier;
import com.orange.util.modifier.ease.EaseBackIn;
import com.orange.util.modifier.ease.EaseBackInOut;

/**
 * @描述：菜单场景
 */
public class SceneMenu extends SceneBase implements ButtonSprite.OnClickListener {

	/**
	 * Parent of every menu sprite and popup, so scaling it in onSceneCreate and goToFight animates
	 * the whole menu at once.
	 */
	private Layer menuLayer = null;
	private VertexBufferObjectManager pVO = null;
	private ButtonSprite btnStart = null;
	private AnimatedSprite logo = null;
	public ScaleButton libao = null;
    public ScaleButton newLibao = null;

	public AnimatedSprite share = null;
	// 关闭按钮
	private ButtonSprite close = null, help = null;
	// 音乐按钮
	private ButtonSprite sound_on = null, sound_off = null;
	// 每日礼包
	private ScaleButton meirilibao = null;
	// 排名
	private ScaleButton rank = null;

	// 弹出礼包
	private ScaleButton duanxinlibao = null;
	// 继续游戏动画
	private AnimatedSprite resume_animate = null;

	// 暂停弹出层
	LayerMenuPause layerPause = null;
	/**
	 * Holds the popup opened with first tag 7 apart from layerPause, so both can be open together
	 * and each can be slid out on its own.
	 */
	LayerMenuPause duanxinLayer = null;

	// 暂停和弹出窗 创建计数
	int layerPauseCount = 0;

	/**
	 * NORMAL means no popup is open, PAUSE means a popup has finished sliding in, and NULL covers
	 * slide animations and popups opened with a first tag of 1 or 2; onKeyDown ignores the back
	 * key in NULL.
	 */
	public enum sceneState {// 场景状态
		NORMAL, PAUSE, LIBAO,NULL
	};

	public sceneState curState = sceneState.NORMAL;

	/**
	 * Creates and positions the sprites, attaches them in draw order, wires click listeners, then
	 * starts the scale-in; popups driven by GameConfig flags can open before that animation ends.
	 */
	@Override
	public void onSceneCreate(SceneBundle bundle) {
		super.onSceneCreate(bundle);

		menuLayer = new Layer(getWidth(), getHeight(), this);
		pVO = getVertexBufferObjectManager();

		AnimatedSprite bg_menu = new AnimatedSprite(0, 0,
				RegionRes.getRegion("bg_game_start.jpg"), pVO);

		// 开始游戏
		btnStart = new ButtonSprite(0, 0,
				"btn_game_start", pVO);
		btnStart.setCentrePosition(this.getCentreX(), this.getCentreY());
		btnStart.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				SoundManager.playSound("select.mp3");
				// continueGame stays false on this path; only the resume sprite in onTouch sets it
				// true.
				GameConfig.continueGame = false;										// 游戏是否是继续的
				// A fresh game resets level to 1 and score to 0 and saves before leaving; with a
				// continuing game marked, a popup opens with tags 1,2 instead of starting straight
				// away.
				if (!GameConfig.isContinue) {											// 如果游戏不是继续的
					GameConfig.level = 1;
					GameConfig.score = 0;
					UserData.saveData(GameConfig.isContinue, false, true);
					goToFight();
				} else if (GameConfig.isContinue) {
					onPause(1,2);
				}
			}
		});
		ActionFactory.addLoopScaleAction(btnStart, 1.0f, 1.0f, 0.8f, 0.8f);
		logo = new AnimatedSprite(0, 0,
				"game_logo.png", pVO);
		logo.setCentrePosition(this.getCentreX(), this.getCentreY() - 200);

		libao = new ScaleButton(0, 0,
				 "sta_package", pVO);
		libao.setBottomPosition(this.getBottomX() - 60, this.getBottomY() - 60);

        close = new ButtonSprite(0, 0,
				 "btn_close", pVO);
		close.setRightPosition(this.getRightX() - 10, 10);

		help = new ButtonSprite(0, 0,
				 "btn_help", pVO);
		help.setLeftPosition(this.getLeftX() + 120, 100);

		newLibao = new ScaleButton(0, 0,
				 "ico_libao_xinshou.png", pVO);
		newLibao.setBottomPosition(this.getBottomX() - 50,
				this.getBottomY() - 430);

		// 音乐
		sound_on = new ButtonSprite(0, 0,
				 "btn_sound_on", pVO);
		sound_off = new ButtonSprite(0, 0,
				 "btn_sound_off", pVO);
		// sound_off sits exactly on sound_on and only the one matching GameConfig.sound is
		// visible, so the pair acts as one toggle whose visibility onClick swaps.
		sound_on.setPosition(help.getX() - 100, help.getY());
		sound_off.setPosition(sound_on.getX(), sound_on.getY());
		sound_on.setVisible(GameConfig.sound);
        sound_off.setVisible(!GameConfig.sound);

		meirilibao = new ScaleButton(0, 0,
				"addition/qiandao.png", pVO);
		meirilibao.setCentrePosition(400f, 850f);

		rank = new ScaleButton(0, 0,
				"addition/13.png", pVO);
		rank.setCentrePosition(540f, 845f);

		// These clicks are handled by this scene's onClick; libao and newLibao get the listener
		// only if they are attached further down.
		close.setOnClickListener(this);
		help.setOnClickListener(this);
		sound_on.setOnClickListener(this);
		sound_off.setOnClickListener(this);
		meirilibao.setOnClickListener(this);
		rank.setOnClickListener(this);


		attachChild(menuLayer);
		// The background is attached first so every later child draws above it; buttons use z
		// index 2.
		menuLayer.attachChild(bg_menu);
		// 菜单粒子特效
		for (int i = 0; i < 5; i++) {
			ParticleManager.getInstance().createMenuParticle(menuLayer, 1, pVO);
		}

		menuLayer.attachChild(btnStart, 2);	               //开始游戏精灵
		menuLayer.attachChild(logo, 2);					   // logo精灵
		
							// 菜单中的音乐、帮助、关闭之类的按钮精灵
		menuLayer.attachChild(close, 2);
		menuLayer.attachChild(help, 2);
		menuLayer.attachChild(sound_on, 2);
		menuLayer.attachChild(sound_off, 2);
        //礼包显示开关  如果礼包开关里为真，就显示礼包就是加进场景里面去 同时按钮添加事件
		if (GameConfig.isShowLibao) {
			// libao is always created and always passed to setButtonTouchable, but it is only
			// shown and clickable when isShowLibao is set.
			menuLayer.attachChild(libao, 2);
			libao.setOnClickListener(this);
		}
		if (GameConfig.isShowNewLibao) {
			menuLayer.attachChild(newLibao, 2);
			newLibao.setOnClickListener(this);
			// share exists only when isShowNewLibao is set; it jumps in a loop beside newLibao and
			// setButtonTouchable does not touch it.
			share = new AnimatedSprite(0, 0,
					 "icon_starshare", pVO);

			ActionFactory.addLoopJump(share, newLibao.getX() + 20,
					newLibao.getY() + 30);

			menuLayer.attachChild(share);

		}
		menuLayer.attachChild(meirilibao);
		menuLayer.attachChild(rank);
		// 短信礼包
		duanxinlibao = new ScaleButton(0, 0,
			 "addition/duanxinlibao1.png", pVO);

		// duanxinlibao is built and given its listener even when isShowDXLB is false, because
		// setButtonTouchable always uses it; it is attached only when that flag is set.
		duanxinlibao.setSize(96f, 96f);
		duanxinlibao.setCentrePosition(getCentreX() - 50f, getCentreY() + 150f);
		duanxinlibao.setOnClickListener(this);
		ActionFactory.addShakeAction(duanxinlibao, 10);

		// 出现缩放
		menuLayer.setScale(0.01f);
		// The layer grows from 0.01 to 1.0 over 0.2 seconds.
		ScaleModifier sm = new ScaleModifier(0.2f, 0.01f, 1.0f,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// 今天还没签到时弹出每日签到
						if (!GameConfig.date.equals(UserData.getDate())
								&& GameConfig.isShowDB) {
							// When the stored date differs from GameConfig.date and isShowDB is
							// set, the sign-in popup (tag 5) opens by itself; clearing isShowDB
							// keeps it from reopening on a later scale-in while the flag stays
							// false.
							onPause(5);
							GameConfig.isShowDB = false;
						}
					}
				});

		menuLayer.registerEntityModifier(sm);

		//开幕时是否可以touch
		setIgnoreTouch(false);

		// The resume sprite exists only for a continuing game; onTouch checks it for null.
		if (GameConfig.isContinue) {            // 游戏状态已经继续中
			createContinueAnimated();
		}
         //显示短信礼包
		if (GameConfig.isShowDXLB) {
			menuLayer.attachChild(duanxinlibao);
		}

		// The flag is cleared first so this popup opens automatically only once; since the sign-in
		// popup may also open when the scale-in ends, both can be stacked with layerPauseCount at
		// 2.
		if (GameConfig.isFirstEnterMenu && GameConfig.isShowDXLB) {
			GameConfig.isFirstEnterMenu = false;
			onPause(7);
		}
		ActionFactory.addLoopJumpJitterAction(libao, menuLayer);
		ActionFactory.addLoopScaleAction(newLibao, 1.0f, 1.0f, 0.8f, 0.8f);
	}

	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Each click plays the select sound first; a sprite that matches no field below only plays
		// the sound.
		SoundManager.playSound("select.mp3");
		if (pButtonSprite.equals(sound_on)) {  // 如果说点击的是音效 on播放精灵的话，设置音乐播放为false，游戏背景音喔就暂停著
			GameConfig.sound = false;
			SoundManager.pauseBGM();
			sound_on.setVisible(false);
			sound_off.setVisible(true);

		} else if (pButtonSprite.equals(sound_off)) {
			GameConfig.sound = true;
			SoundManager.playBGM();
			sound_on.setVisible(true);
			sound_off.setVisible(false);

		} else if (pButtonSprite.equals(libao)) {

			// libao and close open popups with first tags 2 and 1, which onPause leaves in the
			// NULL state, so the back key will not close them.
			onPause(2, 1);

		} else if (pButtonSprite.equals(close)) {

			onPause(1, 1);

		} else if (pButtonSprite.equals(help)) {

			onPause(3); // 帮助

		} else if (pButtonSprite.equals(newLibao)) {

			onPause(4);

		} else if (pButtonSprite.equals(meirilibao)) {

			onPause(5); // 每日签到

		} else if (pButtonSprite.equals(rank)) {

			onPause(6); // 排名

		} else if (pButtonSprite.equals(duanxinlibao)) {

			onPause(7); // 短信礼包
		}
	}

	// 触屏监听
	@Override
	public boolean onTouch(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// While touch is ignored, because a popup is open or a transition is running, the resume
		// sprite is skipped and the event goes straight to super.
		if (isIgnoreTouch()) {
			return super.onTouch(pSceneTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
		switch (pSceneTouchEvent.getAction()) {       //切换场景继续游戏

		// A press inside the resume sprite loads the saved level and score and starts the fight
		// with continueGame true; the case has no break, so control falls to default and the event
		// still reaches super.onTouch at the end.
		case TouchEvent.ACTION_DOWN: {
			//如果游戏继续动画啊不等于空，而且触碰在精灵上
			if (resume_animate != null
					&& resume_animate.contains(pTouchAreaLocalX,
							pTouchAreaLocalY)) {
				SoundManager.playSound("select.mp3");
				GameConfig.continueGame = true;																				  // 游戏继续
				GameConfig.level = UserData.getLevel();																			//读取上次存档的关卡数
				GameConfig.score = UserData.getScore();																			//读取上次存档的分数
				goToFight();
			} else {
				return super.onTouch(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		}
		default:
			break;
		}
		
		return super.onTouch(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

	}


	/** 创建继续游戏 */
	public void createContinueAnimated() {
		//创建精灵并设置位置，播放动画
		resume_animate = new AnimatedSprite(0, 650, "continue", pVO);
		// Placed at x 0, y 650 and animated with a value of 120 per frame, then attached above the
		// menu.
		resume_animate.animate(120);
		menuLayer.attachChild(resume_animate);
	}

	// 缩小菜单后进入战斗场景
	public void goToFight() {
		// Buttons are disabled first so no further click can open a popup or start a second
		// transition while the layer shrinks.
		setButtonTouchable(false);
		ScaleModifier scm = new ScaleModifier(
				0.2f, 1.0f, 0.01f, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Only after the shrink from 1.0 to 0.01 over 0.2 seconds ends is the next
						// scene started, then this one disposed and finished.
						SceneMenu.this.startScene(SceneFight.class);
						SceneMenu.this.dispose();
						SceneMenu.this.finish();
					}
				});
		menuLayer.registerEntityModifier(scm);
	}
	
	/**
	 * tags[0] picks the popup: 7 uses duanxinLayer, any other value uses layerPause, and all tags
	 * go to LayerMenuPause; a call with no tags would throw on tags[0].
	 */
	public void onPause(int ...tags) {

		// 首先把整个游戏场景的屏蔽触碰设置为真 然后设置游戏当前状态为NULL
		// 暂停数+1
		setButtonTouchable(false);
		// Counts open popups so onResume re-enables buttons only when the last closes: opening 7
		// then 5 gives 2, closing one gives 1 and buttons stay off, closing the other gives 0.
		layerPauseCount += 1;
		if(tags[0] == 7){
			// NULL during the slide makes the back key do nothing until the popup is in place.
			curState = sceneState.NULL;
			// 弹出层从底部移入，加进菜单层中去
			duanxinLayer = new LayerMenuPause(SceneMenu.this, tags);
			// Starts at the bottom edge and moves up to y 0 over 0.5 seconds with EaseBackInOut.
			duanxinLayer.setY(getBottomY());
			menuLayer.attachChild(duanxinLayer);
			
			
			MoveYModifier mym = new MoveYModifier(
					0.5f, getBottomY(), 0, new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier,
								IEntity pItem) {
							// After sliding in, the state becomes PAUSE so the back key can close
							// it, except that first tags 1 and 2 stay NULL; in this branch tags[0]
							// is 7, so the result is PAUSE.
							curState = sceneState.PAUSE;
							if(tags[0]==2||tags[0]==1){
								curState = sceneState.NULL ;
							}						}
					}, EaseBackInOut.getInstance());
			duanxinLayer.registerEntityModifier(mym);
		}else {
			curState = sceneState.NULL;
			// 暂停层从底部移入，加进菜单层中去
			layerPause = new LayerMenuPause(SceneMenu.this, tags);
			layerPause.setY(getBottomY());
			menuLayer.attachChild(layerPause);
			
			
			MoveYModifier mym = new MoveYModifier(
					0.5f, getBottomY(), 0, new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier,
								IEntity pItem) {
							curState = sceneState.PAUSE;
							if(tags[0]==2||tags[0]==1){
								curState = sceneState.NULL ;
							}
						}
					}, EaseBackInOut.getInstance());
			layerPause.registerEntityModifier(mym);
		}
			
	}

	//暂停停止后
	@Override
	public void onResume(int ...tags) {
		// NULL during the slide-out; NORMAL returns only once the layer is detached and is still
		// the one the field refers to.
		curState = sceneState.NULL;
		layerPauseCount--;

		if (layerPauseCount == 0) { // 当暂停数1 变成零就可以设置游戏全部元素的触碰
			setButtonTouchable(true);
		}
		// A call with no tags, as from the back key, slides out the general pause layer, or the
		// SMS gift popup when that one is open alone.
		if(tags.length>0 ? tags[0] == 7 : layerPause == null){
			// Slides duanxinLayer from y 0 back to the bottom over 0.5 seconds; for example, the
			// back key with only the tag 7 popup open reaches this branch because layerPause is
			// null.
			MoveYModifier mym = new MoveYModifier(0.5f, 0f,
					getBottomY(), new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier,
						IEntity pItem) {
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,
						IEntity pItem) {
					pItem.detachSelf();
					// The identity check clears the field only if no newer popup was stored in it
					// while this one slid out.
					if (duanxinLayer == pItem) {
						duanxinLayer = null;
						curState = sceneState.NORMAL;
					}
				}
			}, EaseBackIn.getInstance());
			duanxinLayer.registerEntityModifier(mym);
		}
		else {
		// 从0 -> getBottomY()
		MoveYModifier mym = new MoveYModifier(0.5f, 0f,
				getBottomY(), new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				pItem.detachSelf();
				// With both popups open, a no-tag call from the back key finds layerPause set and
				// closes the general popup first; the tag 7 popup needs a second press.
				if (layerPause == pItem) {
					layerPause = null;
					curState = sceneState.NORMAL;
				}
			}
		}, EaseBackIn.getInstance());
			layerPause.registerEntityModifier(mym);
		}
	}

	// 设置相关按钮可触碰性
	public void setButtonTouchable(boolean touchable) {
		// Ignoring touch on the scene blocks onTouch's resume check, and each button's flag blocks
		// its clicks.
		setIgnoreTouch(!touchable);
		sound_on.setIgnoreTouch(!touchable);
		sound_off.setIgnoreTouch(!touchable);
		close.setIgnoreTouch(!touchable);
		libao.setIgnoreTouch(!touchable);
		btnStart.setIgnoreTouch(!touchable);
		help.setIgnoreTouch(!touchable);
		newLibao.setIgnoreTouch(!touchable);
		meirilibao.setIgnoreTouch(!touchable);
		rank.setIgnoreTouch(!touchable);
		duanxinlibao.setIgnoreTouch(!touchable);

	}

	@Override
	public void deleteDXLB() {
		// Base class handling runs first, then the SMS gift button is detached from the menu layer
		// and disposed.
		super.deleteDXLB();
		duanxinlibao.detachSelf();
		duanxinlibao.dispose();
	}
	
	@Override
	public boolean onKeyDown(int keyCode) {        // 返回键按下 相应的操作
		
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// In NULL the back key is consumed with no action; in PAUSE onResume closes the
			// topmost popup; in NORMAL it opens the same popup as the close button, tags 1,1.
			if(curState!=sceneState.NULL){  
				if(curState==sceneState.PAUSE){
					onResume();
				}else if(curState==sceneState.NORMAL){
					onPause(1,1);
				}
			}
			break;

		default:
			return super.onKeyDown(keyCode);
		}
		
		// The back key counts as handled in every state; only other keys reach super.
		return true;
	}
}
