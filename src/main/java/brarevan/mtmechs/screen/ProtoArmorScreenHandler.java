/*
 * Screen handler for the Proto armour's 12-slot container, whose layout depends on
 * MagitekMechs.trInstalled. With Tech Reborn, container index 9 becomes an energy slot at screen
 * index 0 and the magicite and addon slots move to 1 and 2; without it that slot is never added.
 * method_7611 refreshes flags in a five-entry property delegate when equipment screen indices are
 * looked up, and ProtoArmorScreen reads entries 0-4 through the getters. method_7601 moves stacks
 * across a boundary that allows for the missing energy slot.
 */
package brarevan.mtmechs.screen;

import brarevan.mtmechs.MagitekMechs;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

import team.reborn.energy.api.EnergyStorageUtil;
import team.reborn.energy.api.base.SimpleEnergyItem;

public class ProtoArmorScreenHandler extends class_1703 {

    private final class_1263 inventory;
    class_3913 propertyDelegate;
    private class_2338 pos;
    /**
     * Remains null unless Tech Reborn is installed, because it is assigned only in that branch.
     */
    public class_1735 energySlot;

    // Screen slot indices of the equipment slots; the energy slot only exists with Tech Reborn
    public int magiciteSlotIndex = 0;
    public int addonSlotIndex = 1;
    /**
     * Stays -1 without Tech Reborn, so the energy branch of method_7611 can only match a real slot
     * when Tech Reborn is installed.
     */
    public int energySlotIndex = -1;

    // Client Constructor
    public ProtoArmorScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // Proto Armour has 12 inventory slots: 9 storage and 3 equipment
        this(syncId, playerInventory, new class_1277(12), new class_3919(5));
    }

    // Server Constructor
    public ProtoArmorScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(MagitekMechs.PA_SCREEN_HANDLER, syncId);

        method_17359(inventory, 12);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        this.method_17360(propertyDelegate);
        inventory.method_5435(playerInventory.field_7546);

        if (!MagitekMechs.trInstalled) {

            // Sets the same values as the field defaults, keeping magicite and addon at screen
            // indices 0 and 1.
            this.magiciteSlotIndex = 0;
            this.addonSlotIndex = 1;

        } else {

            // The energy slot is added before the other two, so each equipment screen index moves
            // up by one.
            this.energySlotIndex = 0;
            this.magiciteSlotIndex = 1;
            this.addonSlotIndex = 2;


            // Energy Slot
            this.energySlot = new class_1735(inventory, 9, 35, 46);
            method_7621(energySlot);

        }

        // Equipment Inventory Slots
        method_7621(new class_1735(inventory, 10, 125, 46));
        // Container indices 10 and 11 are added next, landing at screen indices 0-1 or 1-2
        // depending on whether the energy slot exists.
        method_7621(new class_1735(inventory, 11, 147, 46));


        // Storage slots (0-8)
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // Storage slots take screen indices 2-10 without Tech Reborn and 3-11 with it.
                method_7621(new class_1735(inventory, j + i * 3, 62 + j * 18, 18 + i * 18));
            }
        }

        // Player inventory slots 9-35
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player slots take screen indices 11-37 without Tech Reborn and 12-38 with it.
                method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // Hotbar slots 0-8
        for (int i = 0; i < 9; ++i) {
            // Hotbar slots follow, giving 47 slots without Tech Reborn and 48 with it.
            method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    public int getSyncedMagiciteSlotted() {
        return this.propertyDelegate.method_17390(0);
    }

    public int getSyncedAddonSlotted() {
        return this.propertyDelegate.method_17390(1);
    }

    public int getSyncedEnergyStored() {
        return this.propertyDelegate.method_17390(2);
    }

    public int getSyncedEnergySlotted() {
        // Entry 3 is 1 only when method_7611 found an energy-storage stack holding more than 0
        // energy.
        return this.propertyDelegate.method_17390(3);
    }

    public int getSyncedPowerDrawFrame() {
        // ProtoArmorScreen reads this entry as the texture offset 54 + 16 * frame. This class only
        // ever sets it to 0.
        return this.propertyDelegate.method_17390(4);
    }

    @Override
    public boolean method_7615(class_1735 slot) {
        return super.method_7615(slot);
    }

    public class_2338 getPos() {
        return pos;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }


    // Updates the synced magicite, addon and energy flags when their slots are looked up
    @Override
    public class_1735 method_7611(int index) {

        if (index == this.magiciteSlotIndex) {
            this.propertyDelegate.method_17391(0, 0);

            class_1735 magiciteSlot = this.field_7761.get(this.magiciteSlotIndex);
            if (magiciteSlot != null && magiciteSlot.method_7681()) {
                class_1799 magiciteStack = magiciteSlot.method_7677();
                if (magiciteStack.method_7909() == MagitekMechs.MAGICITE_ITEM) {
                    this.propertyDelegate.method_17391(0, 1);
                    // Finding magicite also resets the power-draw frame to 0.
                    this.propertyDelegate.method_17391(4, 0);
                }
            }
        }

        if (index == this.addonSlotIndex) {
            class_1735 addonSlot = this.field_7761.get(this.addonSlotIndex);
            this.propertyDelegate.method_17391(1, 0);
            if (addonSlot != null && addonSlot.method_7681()) {
                class_1799 addonStack = addonSlot.method_7677();
                class_1792 stackItem = addonStack.method_7909();
                if (stackItem == class_1802.field_8894) {
                    this.propertyDelegate.method_17391(1, 1);
                } else if (stackItem == class_1802.field_8543) {
                    this.propertyDelegate.method_17391(1, 2);
                }
            }
        }

        // When Tech Reborn is installed, an empty slot, a non-storage item or zero stored energy
        // clears both entry 3 and entry 4.
        if (index == this.energySlotIndex) {
            class_1735 energySlot = this.field_7761.get(this.energySlotIndex);
            if (energySlot != null && energySlot.method_7681()) {
                class_1799 energyStack = energySlot.method_7677();
                if (MagitekMechs.trInstalled) {
                    if (EnergyStorageUtil.isEnergyStorage(energyStack)) {
                        // Energy is read as a long, so only a strictly positive amount counts as
                        // slotted.
                        long energy = SimpleEnergyItem.getStoredEnergyUnchecked(energyStack);
                        if (energy > 0) {
                            this.propertyDelegate.method_17391(3, 1);
                        } else {
                            this.propertyDelegate.method_17391(3, 0);
                            this.propertyDelegate.method_17391(4, 0);
                        }
                    } else {
                        this.propertyDelegate.method_17391(3, 0);
                        this.propertyDelegate.method_17391(4, 0);
                    }
                }
            } else {
                this.propertyDelegate.method_17391(3, 0);
                this.propertyDelegate.method_17391(4, 0);
            }
        }

        return super.method_7611(index);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);

        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();

            // Move between the armour inventory and the player inventory; without Tech Reborn it has no energy slot
            int armorSlots = this.inventory.method_5439() - (MagitekMechs.trInstalled ? 0 : 1);
            // Without Tech Reborn only 12 - 1 = 11 container slots are on screen (indices 0-10),
            // so 11 is both the cut-off and the start of the player range. With Tech Reborn the
            // boundary is 12.
            if (invSlot < armorSlots) {
                if (!this.method_7616(originalStack, armorSlots, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, armorSlots, false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }
}
