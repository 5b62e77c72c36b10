/*
 * Client-only sound tied to a living entity. The constructor fixes its starting volume, pitch and
 * x, y, z position. Each method_16896 call raises volume and pitch a step and rescales the volume
 * by how far `player` is from `otherplayer`. It then either passes the instance to the sound
 * manager's method_4870, once method_4793() is true, or moves the position onto the entity.
 * baseVolume keeps the unscaled volume, so the division by distance starts afresh on each call and
 * never compounds.
 */
package brarevan.mtmechs.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1144;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_745;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class BeamHeldSoundInstance extends class_1101 {
  public class_1309 parent_entity;
  /**
   * Grows by 0.0025 per method_16896 call, with 0 and 1 given as bounds to method_15363; starting
   * from 0 it needs about 400 calls to reach 1.
   */
  public float distance = 0.0f;

  public class_1144 soundManager;
  /**
   * Volume before distance scaling; field_5442 is rewritten from this on every call, so it must
   * keep the unscaled value.
   */
  public float baseVolume;

  
  public BeamHeldSoundInstance(class_1309 entity, class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
    super(sound, category, class_5819.method_43047());
    
    this.parent_entity = entity;
    
    this.field_5446 = true;
    this.field_5451 = 0;
    this.field_5442 = volume;
    this.baseVolume = volume;
    this.field_5441 = pitch;
    this.field_5439 = x;
    this.field_5450 = y;
    this.field_5449 = z;

    // Looked up once here and reused for the stop request in method_16896.
    this.soundManager = class_310.method_1551().method_1483();
  }

  @Override
  public boolean method_26273() {
    return !this.method_4793();
  }

  @Override
  public boolean method_4785() {
    return true;
  }
  
  /**
   * Same position copy that method_16896 performs, callable on its own; it leaves volume, pitch
   * and distance alone.
   */
  public void moveSound(){
    this.field_5439 = (float)this.parent_entity.method_23317();
    this.field_5450 = (float)this.parent_entity.method_23318();
    this.field_5449 = (float)this.parent_entity.method_23321();
  }

  @Override
  public void method_16896() {
    // Artificially increase the volume and pitch by a factor over time
    if(baseVolume < 1.0){
      // Example: a start volume of 0.5 needs ten steps of 0.05 to reach 1.0, and pitch rises 0.1
      // on each of those calls, about 1.0 in all. After that, neither changes here.
      baseVolume += 0.05f;
      this.field_5441 += 0.1f;
    } else {
      // This also cuts any constructor volume above 1.0 down to 1.0 on the first call.
      baseVolume = 1.0f;
    }

    // Simulate loss of volume over distance when too far away
    if(this.parent_entity.method_31483() instanceof class_745 otherplayer){
      class_746 player = class_310.method_1551().field_1724;
      double distX = Math.abs(player.method_23317() - otherplayer.method_23317());
      double distY = Math.abs(player.method_23318() - otherplayer.method_23318());
      double distZ = Math.abs(player.method_23321() - otherplayer.method_23321());
      // Mean of the three axis gaps, halved below. Gaps of 6, 0 and 0 give a mean of 2, halved to
      // 1, so the volume becomes baseVolume / 2. A zero gap leaves baseVolume as it is.
      double dist = (distX + distY + distZ) / 3.0;
      if(dist > 0.0){
        dist = dist / 2.0;
      }
      double volDistance = 1.0 + dist;
  
      this.field_5442 = (float)(baseVolume / volDistance);
    } else {
      // Without a class_745 from method_31483(), the ramped baseVolume is used with no distance
      // scaling.
      this.field_5442 = baseVolume;
    }
    
    // Stop the sound once it is done
    if(this.method_4793()){
      this.soundManager.method_4870(this);
    } else {
      this.field_5439 = (float)this.parent_entity.method_23317();
      this.field_5450 = (float)this.parent_entity.method_23318();
      this.field_5449 = (float)this.parent_entity.method_23321();
      this.distance = class_3532.method_15363(this.distance + 0.0025f, 0.0f, 1.0f);
    }
  }

  @Override
  public boolean method_4786() {
    return true;
  }

  @Override
  public boolean method_4787() {
    return false;
  }
}
