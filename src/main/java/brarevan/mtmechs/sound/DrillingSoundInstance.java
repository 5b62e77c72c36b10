/*
 * Client-only sound bound to a TunnelArmorEntity that follows its x, y, z position on each
 * method_16896 call. When the entity's method_31483() yields a class_745, its volume drops with
 * the horizontal gap between `player` and `otherplayer`. The public `finished` flag decides the
 * end: when true the instance goes to the sound manager's method_4870. Otherwise, a true
 * method_4793() sends it to method_22140, and in any other case the position is refreshed.
 */
package brarevan.mtmechs.sound;

import brarevan.mtmechs.entity.TunnelArmorEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1144;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_745;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class DrillingSoundInstance extends class_1101 {
  public TunnelArmorEntity parent_entity;
  public float distance = 0.0f;

  public class_1144 soundManager;
  /**
   * Starts false and nothing in this class sets it, so it has to be set from outside to stop the
   * sound through method_4870.
   */
  public boolean finished = false;
  /**
   * Unscaled volume; each distance pass divides this, not the last field_5442, so repeated calls
   * do not keep shrinking the volume.
   */
  public float defaultVolume;

  
  public DrillingSoundInstance(TunnelArmorEntity taentity, class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
    super(sound, category, class_5819.method_43047());
    
    this.parent_entity = taentity;
    
    this.field_5446 = true;
    this.field_5451 = 0;
    this.field_5442 = volume;
    this.defaultVolume = volume;
    this.field_5441 = pitch;
    this.field_5439 = x;
    this.field_5450 = y;
    this.field_5449 = z;

    // Fetched once and kept for the method_4870 and method_22140 calls below.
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
  
  public void moveSound(){
    this.field_5439 = (float)this.parent_entity.method_23317();
    this.field_5450 = (float)this.parent_entity.method_23318();
    this.field_5449 = (float)this.parent_entity.method_23321();
  }

  @Override
  public void method_16896() {
    // Simulate loss of volume over distance when too far away
    if(this.parent_entity.method_31483() instanceof class_745 otherplayer){
      class_746 player = class_310.method_1551().field_1724;
      // Horizontal distance only, ignoring height, then divided by 100, so 100 blocks apart halve the
      // default volume.
      double distancePre = Math.sqrt(Math.pow((player.method_23317() - otherplayer.method_23317()), 2) +
                                     Math.pow((player.method_23321() - otherplayer.method_23321()), 2));
      // Example: gaps of 30 on x and 40 on z give 50, then 0.5 here, so a defaultVolume of 0.9
      // becomes 0.9 / 1.5 = 0.6.
      distancePre = distancePre / 100;
      double volDistance = 1.0 + distancePre;
  
      this.field_5442 = (float)(this.defaultVolume / volDistance);
    }

    // The volume step runs before this check, so it still applies on the call where the sound
    // ends. With no class_745 from method_31483(), field_5442 keeps whatever it last held: the
    // constructor volume or an earlier scaled value.
    if(this.finished){
      this.soundManager.method_4870(this);
    } else {
      if(this.method_4793()){
        // Reached only while `finished` is false; here a true method_4793() goes to method_22140
        // rather than method_4870.
        this.soundManager.method_22140(this);
      } else {
        this.field_5439 = (float)this.parent_entity.method_23317();
        this.field_5450 = (float)this.parent_entity.method_23318();
        this.field_5449 = (float)this.parent_entity.method_23321();
        // Grows by 0.0025 per call, with bounds 0 and 1 passed to method_15363; from 0 it takes
        // about 400 calls to reach 1.
        this.distance = class_3532.method_15363(this.distance + 0.0025f, 0.0f, 1.0f);
      }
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
