package com.zalvolio.popstar.scene;

/**
 * @描述：战斗场景，由菜单进入
 */
public class SceneFight extends SceneBase {
}
