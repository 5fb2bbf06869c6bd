/*
 * Work item named UpliftExecuteWorkItem whose l call copies the b, c and a fields of the shared
 * w.O into a new nb4.b, in that order.
 */
package max;

import org.json.JSONException;

public final class UpliftExecuteWorkItem extends mb4
{
    @Override
    public final nb4 l() throws JSONException
    {
        lb4 plan = w.O;
        return new nb4.b(plan.b, plan.c, plan.a);
    }

    public UpliftExecuteWorkItem(kx2 owner)
    {
        super(owner, "UpliftExecuteWorkItem",
                4294967296L);
    }
}
