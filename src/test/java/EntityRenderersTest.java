import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EntityRenderersTest {
    @Test
    void everyRegisteredTypeAndDroppedItemsHaveARenderer() {
        // Registration runs first so that the name list the loop walks is filled.
        Bootstrap.initialize();
        RenderManager manager = new RenderManager(null);
        for (String name : EntityTypes.getNames()) {
            // A null renderer fails the test, with the registry name as its message.
            assertNotNull(manager.getRenderer(EntityTypes.getClassByName(name)), name);
        }
        assertTrue(manager.getRenderer(Player.class) instanceof EntityRenderer2);
        assertTrue(manager.getRenderer(FlowEntity.class) instanceof ItemRenderer);
        // The particle cloud renderer draws the stack its entity carries, so the coal comes back
        // as the model's item.
        assertEquals(new ItemStack(Blocks2.COAL).getItem(), ((ParticleCloudRenderer) manager.getRenderer(Particle3.class))
                .createModel(new Particle3(null, 0, 0, 0, new ItemStack(Blocks2.COAL))).getItem());
        ItemStack potion = ((ParticleCloudRenderer) manager.getRenderer(ItemContext.class))
                .createModel(new ItemContext(null, 0, 0, 0, new ItemStack(Blocks2.thrownItem, 1, 16385)));
        assertEquals(Blocks2.thrownItem, potion.getItem());
        // The item and its metadata both pass through to the model unchanged.
        assertEquals(16385, potion.getMetadata());
    }

    @Test
    void walkingPigsModelSwingsItsLegsInOppositePairs() {
        Bootstrap.initialize();
        PigEntity pig = new PigEntity(new World2(1L, false));
        pig.setPosition(0.0, 80.0, 0.0);
        // Ten updates toward a target 20 blocks east build limbSwingAmount past 0.05, so the leg
        // angles below are not zero.
        for (int i = 0; i < 10; ++i) {
            pig.getMoveHelper().setMoveTo(20.0, 80.0, 0.0, 1.0);
            pig.onUpdate();
        }
        assertTrue(pig.limbSwingAmount > 0.05F);
        QuadrupedModel3 model = (QuadrupedModel3) ((EntityRenderer2) new RenderManager(null).getRenderer(PigEntity.class)).getModel();
        model.renderGlow(pig.limbSwing, pig.limbSwingAmount, 10.0F, 0.0F, 0.0F, 0.0625F, pig);
        // The expected angle is cos(limbSwing × 0.6662) × 1.4 × limbSwingAmount, and the two front
        // legs take it with opposite signs.
        float swing = (float) Math.cos(pig.limbSwing * 0.6662F) * 1.4F * pig.limbSwingAmount;
        assertEquals(swing, model.frontRightLeg.rotateAngleX, 1e-4F);
        assertEquals(-swing, model.frontLeftLeg.rotateAngleX, 1e-4F);
        // A zero swing would let both leg checks pass trivially.
        assertNotEquals(0.0F, swing);
    }

    @Test
    void armourLayerShowsOnlyTheSlotsParts() {
        PosePresetModel layer = new PosePresetModel(new EntityRenderer2(null, new HumanoidModel5(), null));
        HumanoidModel5 model = new HumanoidModel5();
        layer.applyPose(model, 2);
        assertTrue(model.body.visible && model.rightLeg.visible && model.leftLeg.visible);
        assertFalse(model.head.visible || model.rightArm.visible || model.leftArm.visible);
        // Pose 5 hides the body and right leg that pose 2 showed.
        layer.applyPose(model, 5);
        assertFalse(model.body.visible || model.rightLeg.visible);
    }

    @Test
    void aGolemHoldingAFlowerHoldsOutOnlyItsLeftArm() {
        Bootstrap.initialize();
        IronGolemEntity golem = new IronGolemEntity(new World2(1L, false));
        golem.setHoldingRose(true);
        HumanoidModel3 model = (HumanoidModel3) ((EntityRenderer2) new RenderManager(null).getRenderer(IronGolemEntity.class)).getModel();
        model.renderAt(golem, 0.3F, 1.0F, 0.0F);
        assertEquals(-0.8F, model.leftArm.rotateAngleX, 0.03F);
        assertEquals(0.0F, model.rightArm.rotateAngleX);
    }

    @Test
    void anArrowThatHitsAMobStaysStuckInItForTheArrowLayer() {
        Bootstrap.initialize();
        World2 world = new World2(1L, false);
        PigEntity pig = new PigEntity(world);
        Projectile arrow = new Projectile(world, 0.0, 80.0, 0.0);
        arrow.onImpact(new HitResult(pig, new Vec3(0.0, 80.0, 0.0)));
        assertEquals(1, pig.getCount());
        assertTrue(arrow.isDead);
    }
}
