// Stand-in for DragonCore's API (eos.moe.dragoncore.api.worldtexture.animation.ScaleAnimation).
package eos.moe.dragoncore.api.worldtexture.animation;

public class ScaleAnimation extends Animation {
    public float fromScale;
    public float toScale;
}
