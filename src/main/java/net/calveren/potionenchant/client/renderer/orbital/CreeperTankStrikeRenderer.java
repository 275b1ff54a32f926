/*
 * Draws a client-side orbital strike effect: a glowing column of light from a ground point up to a
 * fixed sky height, then radiating rays at its base. Each strike is stamped with the render clock
 * when triggered and kept in one shared static list. Every frame, render works out each strike's
 * elapsed seconds, drops strikes past the last phase and draws either the beam layers with the
 * ground flare or the afterglow rays. The two screen getters read the same list, so other overlay
 * code can take the strongest value across all concurrent strikes.
 */
package net.calveren.potionenchant.client.renderer.orbital;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.calveren.potionenchant.SkyRender.client.shader.AvaritiaShaders;
import net.calveren.potionenchant.client.renderer.gl.PolygonRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * 终末光枪(CreeperTank) 的客户端视觉特效引擎。
 *
 * <p>触发后按阶段渲染一条贯穿天空的光柱，以及光柱结束后触地处的放射状余辉。
 *
 * <h3>时间线(20 tick = 1s)</h3>
 * <ul>
 *   <li>{@code 0 ~ GROW_DURATION(9.4s)} 增长期：光柱由细变粗、由暗变亮。</li>
 *   <li>{@code GROW_DURATION ~ +CONTRACT_DURATION(9.6s)} 收束期：从最大半径收束为细光线。</li>
 *   <li>{@code +WHITE_DURATION(10.6s)} 白屏期：白屏透明度保持为 1。</li>
 *   <li>{@code +FADE_DURATION(19.6s)} 淡出期：白屏透明度逐渐降为 0。</li>
 *   <li>{@code 9.6s ~ +AFTERGLOW_DURATION(19.6s)} 余辉期：光柱消失后保留放射状亮光，
 *       前 70% 时间保持，最后 30% 时间消失。</li>
 * </ul>
 */
@OnlyIn(Dist.CLIENT)
public class CreeperTankStrikeRenderer {

    /**
     * 活跃打击的内部记录。
     *
     * <p>{@code rgb} 字段携带颜色(由调用方决定,见 {@link #trigger})。
     */
    private static class StrikeData {
        /**
         * World position the beam and afterglow are anchored to; its y is the beam's bottom.
         */
        final Vec3 groundPos;
        /**
         * Render-clock value in ticks at trigger time; every phase is measured from it.
         */
        final float startTick;
        /** 0xRRGGBB 颜色。 */
        final int rgb;

        StrikeData(Vec3 groundPos, float startTick, int rgb) {
            this.groundPos = groundPos;
            this.startTick = startTick;
            this.rgb = rgb;
        }

        /**
         * Example: a strike triggered at tick 100 and read at tick 288 gives (288 - 100) / 20 =
         * 9.4 seconds, the end of the grow phase.
         */
        float getElapsed() {
            // 用渲染时钟换算为秒
            return (currentTickTime() - this.startTick) / 20.0F; // seconds
        }

        /**
         * Zero until 9.6s, fully opaque until 10.6s, then linear down to zero at 19.6s. For
         * example, elapsed 15.1 gives fadeElapsed 4.5 and alpha 1 - 4.5 / 9 = 0.5.
         */
        float getWhiteScreenAlpha() {
            float whiteStart = GROW_DURATION + CONTRACT_DURATION;
            float whiteEnd = whiteStart + WHITE_DURATION;
            float elapsed = getElapsed();
            if (elapsed <= whiteStart) return 0;
            if (elapsed <= whiteEnd) return 1;
            float fadeElapsed = elapsed - whiteEnd;
            if (fadeElapsed >= FADE_DURATION) return 0;
            return 1 - fadeElapsed / FADE_DURATION;
        }

        /**
         * Splits the packed colour into 0..1 channels. For example, 0xFF8000 gives {1.0, 128/255 ≈
         * 0.502, 0.0}. A new array is built on every call.
         */
        float[] rgb() {
            return new float[]{(rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F};
        }
    }

    /**
     * Strikes are added only by trigger and removed only inside render, so isActive stays true
     * until render has seen each strike expire.
     */
    private static final List<StrikeData> activeStrikes = new ArrayList<>();
    private static final RandomSource RANDOM = RandomSource.m_216327_();

    /**
     * All durations here are in seconds and are compared against getElapsed.
     */
    public static final float GROW_DURATION = 9.4F;
    /** 收束期：9.4s → 9.6s,光柱从最大半径收束为光线。 */
    public static final float CONTRACT_DURATION = 0.2F;
    public static final float WHITE_DURATION = 1.0F;
    public static final float FADE_DURATION = 9.0F;

    /**
     * 余辉阶段：光柱消失后，光效仍保留一段时间。
     * 在这段时间里，先保持亮度；进入最后阶段后逐渐消失。
     */
    public static final float AFTERGLOW_DURATION = 10.0F;
    /** 余辉开始后，前 70% 时间保持不变，之后线性消失。 */
    public static final float AFTERGLOW_FADE_START = 7.0F;

    /** 增长期末的最大 beam 粗细。 */
    public static final float MAX_BEAM_THICKNESS = 4F;
    /**
     * Beam thickness at elapsed 0; growth runs linearly from here to MAX_BEAM_THICKNESS.
     */
    public static final float MIN_BEAM_THICKNESS = 0.15F;
    /** beam 顶端的世界 y。 */
    public static final float BEAM_TOP_Y = 400F;
    /** beam 圆柱侧面分段数(更多分段 = 较少面接缝)。 */
    public static final int BEAM_CYLINDER_SEGMENTS = 8;

    /** √3/2，用于余辉光线三角截面的顶点位置。 */
    private static final float HALF_SQRT_3 = (float) (Math.sqrt(3.0) / 2.0);

    /**
     * Only static members are used, so no instances are made.
     */
    private CreeperTankStrikeRenderer() {}

    /**
     * Gives ticks as a float, so elapsed time moves smoothly between whole ticks.
     */
    private static float currentTickTime() {
        // 渲染时钟：整 tick + 帧内插值
        return (AvaritiaShaders.renderTime + AvaritiaShaders.renderFrame);
    }

    /**
     * Same clock in milliseconds at 50 ms per tick; it drives the flicker periods.
     */
    private static long currentTickMillis() {
        return AvaritiaShaders.renderTime * 50L + (long) (AvaritiaShaders.renderFrame * 50F);
    }

    /** 触发一次光柱打击 */
    public static void trigger(Vec3 groundPos, int rgb) {
        // The start time comes from the same clock getElapsed reads, so elapsed starts at zero
        // from this call.
        activeStrikes.add(new StrikeData(groundPos, currentTickTime(), rgb));
    }

    public static boolean isActive() {
        return !activeStrikes.isEmpty();
    }

    /** 屏幕效果强度(在增长期 0→1)，若有多个 strike 并发,取最大值。 */
    public static float getScreenEffectIntensity() {
        float result = 0;
        for (StrikeData s : activeStrikes) {
            float elapsed = s.getElapsed();
            // Strikes past the grow phase add nothing here, so the intensity drops straight to
            // zero at 9.4s.
            if (elapsed > GROW_DURATION) continue;
            float progress = Mth.m_14036_(elapsed / GROW_DURATION, 0, 1);
            // Squaring makes the rise slow at first; halfway through growth (4.7s) the intensity
            // is 0.25.
            float intensity = progress * progress;
            if (intensity > result) result = intensity;
        }
        return result;
    }

    /** 全屏白屏透明度(白屏期 = 1, 随后淡出)，若有多个 strike 并发,取最大值。 */
    public static float getWhiteScreenAlpha() {
        float result = 0;
        for (StrikeData s : activeStrikes) {
            float a = s.getWhiteScreenAlpha();
            if (a > result) result = a;
        }
        return result;
    }

    /**
     * 渲染全部 active strikes，并移除已结束的。
     */
    public static void render(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource, float partialTick) {
        // An explicit iterator is used so expired strikes can be removed while looping.
        Iterator<StrikeData> it = activeStrikes.iterator();
        while (it.hasNext()) {
            StrikeData strike = it.next();
            float elapsed = strike.getElapsed();
            // Cutoff is 9.4 + 0.2 + 10 = 19.6 seconds, which is also when the white-screen fade
            // ends.
            if (elapsed > GROW_DURATION + CONTRACT_DURATION + AFTERGLOW_DURATION) {
                it.remove();
                continue;
            }
            // Read once per strike, so the beam and the afterglow share one flicker time.
            long nowMs = currentTickMillis();

            // At exactly 9.6s both this branch and the next run, so the beam and afterglow overlap
            // for that one instant.
            if (elapsed <= GROW_DURATION + CONTRACT_DURATION) {
                renderBeam(poseStack, bufferSource, strike, elapsed, nowMs);
            }
            if (elapsed >= GROW_DURATION + CONTRACT_DURATION) {
                renderAfterglow(poseStack, bufferSource, strike, elapsed, nowMs);
            }
        }
    }

    /**
     * 渲染光柱(增长期 + 收束期)。
     *
     * 增长期(elapsed ≤ GROW_DURATION):从 MIN_BEAM_THICKNESS 线性长到 MAX_BEAM_THICKNESS。
     *
     * 收束期(GROW_DURATION ~ +CONTRACT_DURATION):半径与亮度线性收回为细光线。
     *
     * 视觉结构:由外到内五层圆柱，越往内 alpha 越高、越接近白色，
     * 最内层叠加超细白色高光 core，底部再加一层地面闪光。
     */
    private static void renderBeam(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource,
                                   StrikeData strike, float elapsed, long nowMs) {
        // Every cylinder and the flare are written into this one additive buffer as quads, four
        // vertices each.
        VertexConsumer builder = bufferSource.m_6299_(PolygonRenderer.RenderTypes.UNLIT_ADDITIVE);
        Matrix4f mat = poseStack.m_85850_().m_252922_();

        // 进度: 增长期内线性 0→1
        float progress = Mth.m_14036_(elapsed / GROW_DURATION, 0, 1);

        float thickness;
        float brightness;
        // Example: at 4.7s progress is 0.5, giving thickness 0.15 + 0.5 * 3.85 = 2.075 and
        // brightness 0.75.
        if (elapsed <= GROW_DURATION) {
            // 增长阶段:线性长半径 + 亮度渐升
            thickness = MIN_BEAM_THICKNESS + progress * (MAX_BEAM_THICKNESS - MIN_BEAM_THICKNESS);
            brightness = 0.5F + progress * 0.5F;
        } else {
            // 收束期:线性从满状态收束为光线(0.2s)
            float rawC = Mth.m_14036_((elapsed - GROW_DURATION) / CONTRACT_DURATION, 0, 1);
            // Over the 0.2s contraction thickness shrinks from 4 to 4 * 0.05 = 0.2, and brightness
            // falls from 0.7 to 0.
            thickness = MAX_BEAM_THICKNESS * (1.0F - rawC * 0.95F);
            brightness = 0.7F * (1.0F - rawC);
        }

        Minecraft mc = Minecraft.m_91087_();
        // Without a camera nothing is drawn, because renderBottomFlare needs the camera position.
        if (mc.f_91063_.m_109153_() == null) return;

        Vec3 g = strike.groundPos;
        float groundY = (float) g.f_82480_;
        float topY = BEAM_TOP_Y;

        // Only the ground x and z are used as the centre; the beam is vertical, so top and bottom
        // share them.
        float cx = (float) g.f_82479_;
        float cz = (float) g.f_82481_;

        // --- 明暗闪烁 ---
        // 慢频闪（1.5s 一循环）。范围 [0.7, 1.0]
        float slowSeed = (nowMs % 1500L) / 1500f * (float) Math.PI * 2F;
        float slowFlicker = 0.85F + 0.15F * Mth.m_14031_(slowSeed);

        // 快闪（300ms 周期）：叠加细微高频变化。范围 [0.8, 1.0]
        float fastSeed = (nowMs % 300L) / 300f * (float) Math.PI * 2F;
        float fastFlicker = 0.90F + 0.10F * Mth.m_14031_(fastSeed);

        // Fetched once and shared by all five layers, since rgb() builds a new array each call.
        final float[] HUE = strike.rgb();

        // 由外到内五层圆柱，越往内越接近白色，最后叠加白色光核
        layer(mat, builder, cx, cz, thickness * 5.5F, groundY, topY, HUE, 0.25F, 0.10F * brightness * slowFlicker);
        // Widths are diameters; at full thickness 4 the outer layer spans 22 blocks. The two outer
        // layers use the slow flicker and the three inner ones use the fast flicker.
        layer(mat, builder, cx, cz, thickness * 3.5F, groundY, topY, HUE, 0.42F, 0.22F * brightness * slowFlicker);
        layer(mat, builder, cx, cz, thickness * 2.0F, groundY, topY, HUE, 0.62F, 0.45F * brightness * fastFlicker);
        layer(mat, builder, cx, cz, thickness * 1.1F, groundY, topY, HUE, 0.85F, 0.70F * brightness * fastFlicker);
        layer(mat, builder, cx, cz, thickness * 0.5F, groundY, topY, HUE, 1.00F, 0.88F * brightness * fastFlicker);
        // Drawn last and thinnest, at 0.22 of the thickness, with near-full alpha.
        whiteCore(mat, builder, cx, cz, thickness * 0.22F, groundY, 0.95F * brightness * fastFlicker);

        // 光柱底部的地面闪光
        renderBottomFlare(mat, builder, cx, groundY, cz, thickness * 4.5F, brightness, nowMs, mc);
    }

    /**
     * 按强度把颜色分量从白色(1.0)向原色插值。
     */
    private static float tint(float color, float strength) {
        // Strength 0 gives white and strength 1 gives the colour itself. For example, channel 0.2
        // at strength 0.25 gives 1 - 0.8 * 0.25 = 0.8.
        return 1.0F + (color - 1.0F) * strength;
    }

    // === 3D 圆柱 helper：8 边形外圈 + 顶面淡化 alpha × 0.15 ===

    /**
     * 画一个圆柱层（底部完整 alpha，顶端收窄到 0.15 倍、alpha × 0.15），
     * 颜色经 {@link #tint} 染色。
     */
    private static void layer(Matrix4f m, VertexConsumer b,
                              float cx, float cz, float diameter, float groundY, float topY,
                              float[] col, float strength, float alpha) {
        // Nearly invisible layers are skipped so no vertices are written for them.
        if (alpha < 0.003F) return;
        float r = tint(col[0], strength);
        float g = tint(col[1], strength);
        float bl = tint(col[2], strength);
        // The diameter is halved to get the radius used for the ring points.
        float half = diameter * 0.5F;
        float topMul = 0.15F;
        float topAlpha = alpha * topMul;
        int n = BEAM_CYLINDER_SEGMENTS;

        // Each of the 8 segments adds one side quad. No caps are drawn, so the cylinder is open at
        // both ends.
        for (int i = 0; i < n; i++) {
            float a1 = (float) i / n * (float) (Math.PI * 2);
            float a2 = (float) (i + 1) / n * (float) (Math.PI * 2);
            float cos1 = Mth.m_14089_(a1);
            float sin1 = Mth.m_14031_(a1);
            float cos2 = Mth.m_14089_(a2);
            float sin2 = Mth.m_14031_(a2);

            float x1b = cx + cos1 * half, z1b = cz + sin1 * half;
            float x2b = cx + cos2 * half, z2b = cz + sin2 * half;
            float x1t = cx + cos1 * half * topMul, z1t = cz + sin1 * half * topMul;
            float x2t = cx + cos2 * half * topMul, z2t = cz + sin2 * half * topMul;

            // Vertex order is bottom-left, bottom-right, top-right, top-left. The top edge sits at
            // 0.15 of the radius, so each layer tapers into a thin cone.
            b.m_252986_(m, x1b, groundY, z1b).m_85950_(r, g, bl, alpha).m_5752_();
            b.m_252986_(m, x2b, groundY, z2b).m_85950_(r, g, bl, alpha).m_5752_();
            b.m_252986_(m, x2t, topY, z2t).m_85950_(r, g, bl, topAlpha).m_5752_();
            b.m_252986_(m, x1t, topY, z1t).m_85950_(r, g, bl, topAlpha).m_5752_();
        }
    }

    /**
     * 超细白色高光 core 专用 helper：四个顶点全部纯白 (1, 1, 1)，
     * 避免 {@link #tint} 把白色插到非白,顶面 alpha × 0.15。
     */
    private static void whiteCore(Matrix4f m, VertexConsumer b,
                                  float cx, float cz, float diameter, float groundY, float alpha) {
        // Same thresholds and taper as layer, but the colour is fixed to white and the top height
        // always uses BEAM_TOP_Y.
        if (alpha < 0.003F) return;
        float half = diameter * 0.5F;
        float topMul = 0.15F;
        float topAlpha = alpha * topMul;
        int n = BEAM_CYLINDER_SEGMENTS;

        for (int i = 0; i < n; i++) {
            float a1 = (float) i / n * (float) (Math.PI * 2);
            float a2 = (float) (i + 1) / n * (float) (Math.PI * 2);
            float cos1 = Mth.m_14089_(a1);
            float sin1 = Mth.m_14031_(a1);
            float cos2 = Mth.m_14089_(a2);
            float sin2 = Mth.m_14031_(a2);

            float x1b = cx + cos1 * half, z1b = cz + sin1 * half;
            float x2b = cx + cos2 * half, z2b = cz + sin2 * half;
            float x1t = cx + cos1 * half * topMul, z1t = cz + sin1 * half * topMul;
            float x2t = cx + cos2 * half * topMul, z2t = cz + sin2 * half * topMul;

            b.m_252986_(m, x1b, groundY, z1b).m_85950_(1F, 1F, 1F, alpha).m_5752_();
            b.m_252986_(m, x2b, groundY, z2b).m_85950_(1F, 1F, 1F, alpha).m_5752_();
            b.m_252986_(m, x2t, BEAM_TOP_Y, z2t).m_85950_(1F, 1F, 1F, topAlpha).m_5752_();
            b.m_252986_(m, x1t, BEAM_TOP_Y, z1t).m_85950_(1F, 1F, 1F, topAlpha).m_5752_();
        }
    }

    // 光柱底部面向相机的地面闪光
    private static void renderBottomFlare(Matrix4f m, VertexConsumer builder,
                                          float cx, float cy, float cz,
                                          float baseSize, float brightness,
                                          long nowMs, Minecraft mc) {
        // 根据相机水平方向决定矩形朝向，使其正对观察者
        Vec3 camPos = mc.f_91063_.m_109153_().m_90583_();
        // Horizontal vector from the flare centre to the camera; y is ignored, so the strip stays
        // upright.
        float tx = (float) (camPos.f_82479_ - cx);
        float tz = (float) (camPos.f_82481_ - cz);
        float horizLen = (float) Math.sqrt(tx * tx + tz * tz);
        // With the camera straight above the centre the length is near zero, so a fixed x
        // direction is used to avoid dividing by zero.
        if (horizLen < 1e-4F) { tx = 1; tz = 0; horizLen = 1; }
        tx /= horizLen; tz /= horizLen;

        // 独立频闪（500ms 周期）
        float beatSeed = (nowMs % 500L) / 500F * (float) Math.PI * 2F;
        float beat = 0.7F + 0.3F * Mth.m_14031_(beatSeed);

        // 白色闪光，整体起始 alpha 0.9，受 beat 控制
        float alpha = 0.90F * brightness * beat;

        // 四层套叠：每层越宽 alpha 越低，整体从中心向外渐淡
        float[][] layers = new float[][]{
                {baseSize * 1.0F, alpha * 0.30F},
                {baseSize * 0.6F, alpha * 0.50F},
                {baseSize * 0.3F, alpha * 0.80F},
                {baseSize * 0.1F, alpha * 0.95F},
        };
        float r = 1F;
        float g = 1F;
        float b = 1F;
        // Wider layers are drawn first with lower alpha; the 0.1 layer is brightest at 0.95 of the
        // base alpha.
        for (float[] layer : layers) {
            float size = layer[0];
            float a = layer[1];

            // Perpendicular to the camera direction, so the strip spans sideways across the view.
            // Size is the half-width, so the outer layer is 2 * 4.5 * thickness wide.
            float hx = -tz * size;
            float hz = tx * size;
            builder.m_252986_(m, cx - hx, cy, cz - hz).m_85950_(r, g, b, a).m_5752_();
            builder.m_252986_(m, cx + hx, cy, cz + hz).m_85950_(r, g, b, a).m_5752_();
            // The strip is only 0.05 blocks tall and its top edge has 0.3 of the base alpha.
            builder.m_252986_(m, cx + hx, cy + 0.05F, cz + hz).m_85950_(r, g, b, a * 0.3F).m_5752_();
            builder.m_252986_(m, cx - hx, cy + 0.05F, cz - hz).m_85950_(r, g, b, a * 0.3F).m_5752_();
        }
    }

    /**
     * 渲染余辉：光柱消失后，以随机旋转的放射状光线保留一段亮光再消散。
     *
     * @param elapsed 已流逝的秒数
     */
    private static void renderAfterglow(PoseStack poseStack, MultiBufferSource.BufferSource bufferSource,
                                        StrikeData strike, float elapsed, long nowMs) {
        // The afterglow clock starts at 9.6s, when the beam finishes contracting.
        float afterglowStart = GROW_DURATION + CONTRACT_DURATION;
        float afterglowElapsed = elapsed - afterglowStart;
        // Example: the hold lasts from 0 to 7s of afterglow, then intensity falls linearly to zero
        // at 10s. The early return below is hit only in roughly the last 0.015s.
        if (afterglowElapsed >= AFTERGLOW_DURATION) return;

        // 分段消散：
        // 1) 前 70%：整体保持较亮；
        // 2) 后 30%：变暗并最终消失。
        float intensity = afterglowElapsed <= AFTERGLOW_FADE_START
                ? 1.0F
                : 1.0F - Mth.m_14036_((afterglowElapsed - AFTERGLOW_FADE_START) / (AFTERGLOW_DURATION - AFTERGLOW_FADE_START), 0, 1);
        if (intensity < 0.005F) return;

        Vec3 g = strike.groundPos;
        float gx = (float) g.f_82479_;
        float gy = (float) g.f_82480_;
        float gz = (float) g.f_82481_;

        // 余辉色：strike 颜色向白色偏移
        float[] hue = strike.rgb();
        // Moves the strike colour 40% of the way toward white, so rays are lighter than the beam's
        // inner layer.
        final float AR = tint(hue[0], 0.6F);
        final float AG = tint(hue[1], 0.6F);
        final float AB = tint(hue[2], 0.6F);

        // Pushed so the translation and every per-ray rotation below are undone by the matching
        // pop at the end.
        poseStack.m_85836_();
        poseStack.m_85837_(gx, gy, gz);

        // Fraction of the afterglow elapsed. ringFade stays 0 until 80% (8s); at 9s it is 0.5,
        // making the rays longer and wider while the centre alpha falls to 127.
        float ringProgress = Mth.m_14036_(afterglowElapsed / AFTERGLOW_DURATION, 0, 1);
        // 最后 20% 时间内光线变长变宽，中心 alpha 渐隐。
        float ringFade = ringProgress <= 0.8F
                ? 0
                : Math.min((ringProgress - 0.8F) / 0.2F, 1);

        // A fixed seed replays the same random sequence each frame, so rays keep their directions.
        // Rays added as the count grows leave earlier ones unchanged; changing the number or order
        // of draws per ray would move all of them.
        RandomSource random = RandomSource.m_216335_(432L);
        VertexConsumer builder = bufferSource.m_6299_(PolygonRenderer.RenderTypes.UNLIT_ADDITIVE);

        // 光线数量随时间增多。
        float expand = (ringProgress + ringProgress * ringProgress) / 2.0F;
        // Example: at 5s ringProgress is 0.5, expand is (0.5 + 0.25) / 2 = 0.375 and cracks is
        // 22.5, so the loop draws 23 rays. There are none at the start and 60 at the end.
        float cracks = expand * 60.0F;

        for (int ci = 0; ci < cracks; ci++) {
            // Rotations build on the previous ray's pose with no push per ray, so each ray's
            // direction depends on every earlier ray.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(random.m_188501_() * 360.0F));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(random.m_188501_() * 360.0F));
            // The extra expand * 90 degrees makes the whole pattern turn slowly as time passes, up
            // to 90 degrees at the end.
            poseStack.m_252781_(Axis.f_252403_.m_252977_(random.m_188501_() * 360.0F + expand * 90.0F));

            // Length runs from 50 to 250 blocks and width from 10 to 30, growing by up to 100 and
            // 20 more as ringFade reaches 1.
            float len = (random.m_188501_() * 20.0F + 5.0F + ringFade * 10.0F) * 10.0F;
            float wid = (random.m_188501_() * 2.0F + 1.0F + ringFade * 2.0F) * 10.0F;

            Matrix4f mat = poseStack.m_85850_().m_252922_();
            // Applies to the centre vertex only, going from 255 down to 0 across the final 20%.
            int alpha = (int) (255.0F * (1.0F - ringFade));
            // Three triangles fan from the centre to the three outer points and form a three-sided
            // pyramid. The outer points have alpha 0, so each ray fades toward its tip. The buffer
            // takes quads, so each triangle repeats its last point as the fourth vertex.
            vertex01(builder, mat, alpha);
            vertex2(builder, mat, len, wid, AR, AG, AB);
            vertex3(builder, mat, len, wid, AR, AG, AB);
            vertex3(builder, mat, len, wid, AR, AG, AB);
            vertex01(builder, mat, alpha);
            vertex3(builder, mat, len, wid, AR, AG, AB);
            vertex4(builder, mat, len, wid, AR, AG, AB);
            vertex4(builder, mat, len, wid, AR, AG, AB);
            vertex01(builder, mat, alpha);
            vertex4(builder, mat, len, wid, AR, AG, AB);
            vertex2(builder, mat, len, wid, AR, AG, AB);
            vertex2(builder, mat, len, wid, AR, AG, AB);
        }

        // Matches the push above, so the caller's pose stack is left as it was.
        poseStack.m_85849_();
    }

    // 中心点
    private static void vertex01(VertexConsumer buffer, Matrix4f m4f, int alpha) {
        // The ray apex at the local origin, which is the strike's ground point after the
        // translation, drawn white with the given 0..255 alpha.
        buffer.m_252986_(m4f, 0F, 0F, 0F)
                .m_6122_(255, 255, 255, alpha)
                .m_5752_();
    }

    // 三个等角外点
    private static void vertex2(VertexConsumer buffer, Matrix4f m4f,
                                float k,float wid, float r, float g, float b) {
        // The three outer points form an equilateral triangle of circumradius wid at height k:
        // (-√3/2·wid, -wid/2), (√3/2·wid, -wid/2) and (0, wid). All three have zero alpha.
        buffer.m_252986_(m4f, -HALF_SQRT_3 * wid, k, -0.5F * wid)
                .m_85950_(r, g, b, 0F)
                .m_5752_();
    }

    private static void vertex3(VertexConsumer buffer, Matrix4f m4f,
                                float k,float wid, float r, float g, float b) {
        // Mirror of vertex2 across the local x axis.
        buffer.m_252986_(m4f, HALF_SQRT_3 * wid, k, -0.5F * wid)
                .m_85950_(r, g, b, 0F)
                .m_5752_();
    }

    private static void vertex4(VertexConsumer buffer, Matrix4f m4f,
                                float k,float wid, float r, float g, float b) {
        // The point on the local +z side, at distance wid from the ray axis.
        buffer.m_252986_(m4f, 0F, k, 1.0F * wid)
                .m_85950_(r, g, b, 0F)
                .m_5752_();
    }
}
