/*
 * Client-only sound attached to a MagitekArmorEntity. On each method_16896 call until
 * method_4793() reports true, it copies the entity's three coordinates into the x, y, z fields and
 * resets field_5442 from a fixed expression. Once method_4793() is true, the sound manager's
 * method_4870 receives the instance. Unlike the TunnelArmorEntity sounds, it sets field_5446 to
 * false and answers false from method_4785 and method_4786.
 */
package brarevan.mtmechs.sound;

import brarevan.mtmechs.entity.MagitekArmorEntity;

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
public class MAFirstStepSoundInstance extends class_1101 {
  public MagitekArmorEntity parent_entity;
  public float distance = 0.0f;
  public class_1144 soundManager;

  
  public MAFirstStepSoundInstance(MagitekArmorEntity maentity, class_3414 sound, class_3419 category, float volume, float pitch, double x, double y, double z) {
    super(sound, category, class_5819.method_43047());
    
    this.parent_entity = maentity;
    
    this.field_5446 = false;
    this.field_5451 = 0;
    this.field_5442 = volume;
    this.field_5441 = pitch;
    this.field_5439 = x;
    this.field_5450 = y;
    this.field_5449 = z;

    // Fetched once so method_16896 can hand the instance to method_4870.
    this.soundManager = class_310.method_1551().method_1483();
  }

  @Override
  public boolean method_26273() {
    return !this.method_4793();
  }

  @Override
  public boolean method_4785() {
    return false;
  }
  
  /**
   * Public copy of the position update done in method_16896; it does not touch volume or distance.
   */
  public void moveSound(){
    this.field_5439 = (float)this.parent_entity.method_23317();
    this.field_5450 = (float)this.parent_entity.method_23318();
    this.field_5449 = (float)this.parent_entity.method_23321();
  }

  @Override
  public void method_16896() {
    // Stop the sound once it is done
    if(this.method_4793()){
      this.soundManager.method_4870(this);
    } else {
      this.field_5439 = (float)this.parent_entity.method_23317();
      this.field_5450 = (float)this.parent_entity.method_23318();
      this.field_5449 = (float)this.parent_entity.method_23321();
      // Adds 0.0025 per call, bounded by 0 and 1 in method_15363; from 0 it takes about 400 calls
      // to reach 1.
      this.distance = class_3532.method_15363(this.distance + 0.0025f, 0.0f, 1.0f);
      // Every argument here is a literal, so the volume is the same on each call and replaces the
      // constructor volume from the first call on.
      this.field_5442 = class_3532.method_16439(class_3532.method_15363(1.0f, 0.0f, 0.5f), 0.0f, 0.7f);
    }
  }

  @Override
  public boolean method_4786() {
    // The classes that set field_5446 to true return true here; this one returns false.
    return false;
  }

  @Override
  public boolean method_4787() {
    return false;
  }
}
