package com.zalvolio.popstar.scene;

/**
 * @描述：战斗场景
 */
public class SceneFight extends SceneBase {
}
