// Stand-in for DragonCore's API (eos.moe.dragoncore.api.worldtexture.animation.Animation): the
// timing that every world-texture animation shares.
package eos.moe.dragoncore.api.worldtexture.animation;

public abstract class Animation {
    public int delay;
    public int duration;
    public int cycleCount;
    public boolean fixed;
}
