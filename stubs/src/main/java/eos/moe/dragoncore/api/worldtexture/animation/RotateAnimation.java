// Stand-in for DragonCore's API (eos.moe.dragoncore.api.worldtexture.animation.RotateAnimation).
package eos.moe.dragoncore.api.worldtexture.animation;

public class RotateAnimation extends Animation {
    public String direction;
    public float angle;
    public int resetTime;
}
