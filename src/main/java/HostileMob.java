/**
 * A small mob, 0.7 by 0.5 in size with eye height 0.45 and 12 base max health, whose melee hits
 * also poison an Entity2 target on NORMAL or HARD difficulty. It passes spawn data through
 * unchanged.
 */
public class HostileMob extends Mob4
{
    public HostileMob(World2 worldIn)
    {
        super(worldIn);
        setSize(0.7F, 0.5F);
    }

    @Override
    public void applyAttributes()
    {
        super.applyAttributes();
        getAttribute(MobAttributes.maxHealth).setBaseValue(12.0D);
    }

    @Override
    public boolean attackEntityAsMob(Entity3 par1Entity)
    {
        // A hit that the parent rejects returns false before any effect is applied.
        if (!super.attackEntityAsMob(par1Entity))
        {
            return false;
        }
        else if (par1Entity instanceof Entity2)
        {
            int i = 0;

            // Poison duration is i * 20: 140 on NORMAL and 300 on HARD, at amplifier 0. On any
            // other difficulty i stays 0 and no effect is added.
            if (this.world.getDifficulty() == Dimension.NORMAL)
            {
                i = 7;
            }
            else if (this.world.getDifficulty() == Dimension.HARD)
            {
                i = 15;
            }

            if (i > 0)
            {
                ((Entity2)par1Entity).addEffect(new EffectInstance(NumericValue.poison.id, i * 20, 0));
            }

            return true;
        }
        else
        {
            return true;
        }
    }

    @Override
    public Tagged2 initializeSpawnData(BrightnessSample brightnessSample, Tagged2 entityLivingData)
    {
        return entityLivingData;
    }

    @Override
    public float getEyeHeight()
    {
        return 0.45F;
    }
}
