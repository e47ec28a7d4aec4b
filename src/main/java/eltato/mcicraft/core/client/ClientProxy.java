/*
 * Client-side proxy that sets up rendering: it binds RenderNukePrimed to EntityNukePrimed,
 * reserves two render IDs into static MCICraft fields, then registers the RenderBase and
 * RenderMole block handlers.
 */
package eltato.mcicraft.core.client;

import cpw.mods.fml.client.registry.RenderingRegistry;

import eltato.mcicraft.core.CommonProxy;
import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;
import eltato.mcicraft.core.client.render.RenderMole;
import eltato.mcicraft.core.client.render.RenderNukePrimed;
import eltato.mcicraft.core.entity.EntityNukePrimed;

public class ClientProxy extends CommonProxy {

    public ClientProxy() {
    }

    @Override
    public void registerRenderers() {

        RenderingRegistry.registerEntityRenderingHandler(EntityNukePrimed.class, new RenderNukePrimed());
        // IDs are stored before the handlers are built and registered, because
        // RenderBase.getRenderId reads MCICraft.IDModelBaseRender whenever it is asked.
        MCICraft.IDModelBaseRender = RenderingRegistry.getNextAvailableRenderId();
        MCICraft.IDModelMole = RenderingRegistry.getNextAvailableRenderId();
        
        RenderingRegistry.registerBlockHandler(new RenderBase());
        RenderingRegistry.registerBlockHandler(new RenderMole());
    }

}
