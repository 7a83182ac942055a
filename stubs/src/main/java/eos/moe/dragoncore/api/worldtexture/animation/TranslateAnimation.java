// Stand-in for DragonCore's API (eos.moe.dragoncore.api.worldtexture.animation.TranslateAnimation).
package eos.moe.dragoncore.api.worldtexture.animation;

public class TranslateAnimation extends Animation {
    public String direction;
    public double distance;
}
