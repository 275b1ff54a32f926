/*
 * Forces ItemStack.isEnchantable to report true for nine X items, the four armor pieces and five
 * tools. Every other stack is left to the game's own check.
 */
package net.calveren.potionenchant.mixin;

import net.calveren.potionenchant.item.ModItems;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin类，修改X装备的附魔能力
 */
@Mixin(ItemStack.class)
public class XArmorEnchantableMixin {

    /**
     * 修改ItemStack的isEnchantable方法，使X装备总是可以附魔
     */
    @Inject(method = "isEnchantable", at = @At("HEAD"), cancellable = true)
    public void onIsEnchantable(CallbackInfoReturnable<Boolean> cir) {
        ItemStack stack = (ItemStack) (Object) this;

        // 如果是X盔甲物品，总是返回true，允许附魔
        if (stack.getItem() == ModItems.X_HELMET.get() ||
                stack.getItem() == ModItems.X_CHESTPLATE.get() ||
                stack.getItem() == ModItems.X_LEGGINGS.get() ||
                stack.getItem() == ModItems.X_BOOTS.get() ||
                stack.getItem() == ModItems.X_SWORD.get() ||
                stack.getItem() == ModItems.X_PICKAXE.get() ||
                stack.getItem() == ModItems.X_AXE.get() ||
                stack.getItem() == ModItems.X_SHOVEL.get() ||
                stack.getItem() == ModItems.X_HOE.get()) {
            // Setting the return value at HEAD cancels the rest of isEnchantable, so the vanilla
            // conditions are never evaluated for these nine items.
            cir.setReturnValue(true);
        }
    }
}
