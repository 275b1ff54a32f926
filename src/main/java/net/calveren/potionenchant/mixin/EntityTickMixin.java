/*
 * Hooks the end of Entity.tick so that, for each player on the server side, a fixed list of effect
 * and equipment handlers runs once per tick. Non-player entities and client-side ticks pass
 * through untouched. The handlers are called one after another in the written order, so any state
 * one leaves behind is already visible to the next within the same tick.
 */
package net.calveren.potionenchant.mixin;

import net.calveren.potionenchant.effect.AgilityEffect;
import net.calveren.potionenchant.effect.ComboEffect;
import net.calveren.potionenchant.effect.PhaseLockEffect;
import net.calveren.potionenchant.event.ArmorXFeatureHandler;
import net.calveren.potionenchant.handlers.ArmorEffectHandler;
import net.calveren.potionenchant.handlers.CombinedEffectHandler;
import net.calveren.potionenchant.handlers.CuriosEffectHandler;
import net.calveren.potionenchant.handlers.UltimatePotionAmuletHandler;
import net.calveren.potionenchant.handlers.XArmorEnchantmentHandler;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public class EntityTickMixin {

    /**
     * TAIL places the call before the final return of Entity.tick itself, after that method's own
     * updates.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    public void onEntityTick(CallbackInfo ci) {
        // The double cast lets the mixin class refer to the entity it is merged into.
        Entity entity = (Entity) (Object) this;

        // 只处理玩家实体
        if (entity instanceof Player player) {
            // 确保在服务器端处理
            if (entity.level().isClientSide) {
                return;
            }

            // 调用各种效果处理器
            AgilityEffect.onPlayerTick(player);
            ArmorEffectHandler.onPlayerTick(player);
            CombinedEffectHandler.onPlayerTick(player);
            CuriosEffectHandler.onPlayerTick(player);
            UltimatePotionAmuletHandler.onPlayerTick(player);
            ComboEffect.onPlayerTick(player);
            PhaseLockEffect.onPlayerTick(player);

            // ARMOR-X功能处理器
            ArmorXFeatureHandler.onPlayerTickForTargeting(player);
            ArmorXFeatureHandler.onPlayerTick(player);

            // X装备附魔处理器
            XArmorEnchantmentHandler.onPlayerTick(player);
        }
    }
}
