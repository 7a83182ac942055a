// Stand-in for DragonCore's API (eos.moe.dragoncore.api.worldtexture.WorldTexture): a picture that
// clients draw in the world, here anchored to an entity.
package eos.moe.dragoncore.api.worldtexture;

import eos.moe.dragoncore.api.worldtexture.animation.Animation;

import java.util.List;
import java.util.UUID;

public class WorldTexture {
    public UUID entity;
    public boolean followEntityDirection;
    public boolean glow;
    public float rotateX;
    public String path;
    public float width;
    public float height;
    public double translateY;
    public List<Animation> animationList;
}
