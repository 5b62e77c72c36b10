/*
 * Client-only sound bound to a TunnelArmorEntity, with the same stop logic as
 * DrillingSoundInstance but no distance scaling. On each method_16896 call, a true `finished`
 * hands the instance to the sound manager's method_4870, and otherwise a true method_4793() hands
 * it to method_22140. In any other case, the position follows the entity and field_5442 is reset
 * from literal arguments.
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

@Environment(EnvType.CLIENT)
public class WheelSoundInstance extends class_1101 {
  public TunnelArmorEntity parent_entity;
  public float distance = 0.0f;

  public class_1144 soundManager;
  /**
   * Starts false and nothing in this class sets it; it must be set from outside for method_16896
   * to stop the sound through method_4870.
   */
  public boolean finished = false;

  
  public WheelSoundInstance(TunnelArmorEntity taentity, class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
    super(sound, category, class_5819.method_43047());
    
    this.parent_entity = taentity;
    
    this.field_5446 = true;
    this.field_5451 = 0;
    this.field_5442 = volume;
    this.field_5441 = pitch;
    this.field_5439 = x;
    this.field_5450 = y;
    this.field_5449 = z;

    // Kept for both the method_4870 and method_22140 calls below.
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
    // Checked first, so a set `finished` wins even when method_4793() is also true.
    if(this.finished){
      this.soundManager.method_4870(this);
    } else {
      if(this.method_4793()){
        // Only reached while `finished` is false; this route uses method_22140 instead of
        // method_4870.
        this.soundManager.method_22140(this);
      } else {
        this.field_5439 = (float)this.parent_entity.method_23317();
        this.field_5450 = (float)this.parent_entity.method_23318();
        this.field_5449 = (float)this.parent_entity.method_23321();
        // Grows 0.0025 per call within bounds 0 and 1 passed to method_15363; from 0 it reaches 1
        // after about 400 calls.
        this.distance = class_3532.method_15363(this.distance + 0.0025f, 0.0f, 1.0f);
        // Built from literals alone, so every call sets the same volume; with no stored copy, the
        // constructor volume is lost the first time this line runs.
        this.field_5442 = class_3532.method_16439(class_3532.method_15363(1.0f, 0.0f, 0.5f), 0.0f, 0.7f);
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
