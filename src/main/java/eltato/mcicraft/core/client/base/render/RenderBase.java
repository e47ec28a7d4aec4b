/*
 * Block rendering handler that draws cubes face by face through a shared Tessellator and a
 * RenderBlocks instance. renderWorldBlock stores the position, block and renderer in public
 * fields, then doRender either draws the standard block or lets a block implementing
 * IRenderInterface draw itself with the face helpers here, which read those fields. Faces are
 * numbered 0 to 5 (down, up, north, south, west, east), and each gets a fixed factor passed to
 * tes.func_78386_a: 0.5, 1.0, 0.8, 0.8, 0.6, 0.6.
 */
package eltato.mcicraft.core.client.base.render;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.interfaces.IRenderInterface;

public class RenderBase implements ISimpleBlockRenderingHandler {

    /**
     * State of the block being drawn in the world, overwritten on each renderWorldBlock call;
     * helpers that read it are only valid after that call has set it, since renderer starts as
     * null.
     */
    public int x, y, z;
    public Block block;
    public RenderBlocks renderer;
    /**
     * Reference taken once from the static Tessellator.field_78398_a when the handler is built;
     * every drawing method here writes through it.
     */
    public Tessellator tes = Tessellator.field_78398_a;

    public boolean isDirectional = false;

    public RenderBase() {

    }

    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {

        // Shifts by half a block so the 0..1 cube is centred on the origin; the matching translate
        // at the end undoes the shift for the caller.
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);

        // Each face gets its own tes.func_78382_b / func_78381_a pair, with its outward vector
        // passed to func_78375_b (face 0 uses (0,-1,0), face 5 uses (1,0,0)) and its icon looked
        // up by face number and metadata.
        tes.func_78382_b();
        tes.func_78375_b(0.0F, -1.0F, 0.0F);
        renderer.func_147768_a(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 0, metadata));
        tes.func_78381_a();

        tes.func_78382_b();
        tes.func_78375_b(0.0F, 1.0F, 0.0F);
        renderer.func_147806_b(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 1, metadata));
        tes.func_78381_a();

        tes.func_78382_b();
        tes.func_78375_b(0.0F, 0.0F, -1.0F);
        renderer.func_147761_c(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 2, metadata));
        tes.func_78381_a();

        tes.func_78382_b();
        tes.func_78375_b(0.0F, 0.0F, 1.0F);
        renderer.func_147734_d(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 3, metadata));
        tes.func_78381_a();

        tes.func_78382_b();
        tes.func_78375_b(-1.0F, 0.0F, 0.0F);
        renderer.func_147798_e(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 4, metadata));
        tes.func_78381_a();

        tes.func_78382_b();
        tes.func_78375_b(1.0F, 0.0F, 0.0F);
        renderer.func_147764_f(block, 0.0D, 0.0D, 0.0D, renderer.func_147787_a(block, 5, metadata));
        tes.func_78381_a();

        GL11.glTranslatef(0.5F, 0.5F, 0.5F);

    }

    /**
     * Returns true on every path, including when nothing is drawn.
     */
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // Blocks whose func_149645_b value differs from getRenderId() are skipped; a subclass that
        // overrides getRenderId changes which blocks pass.
        if (block.func_149645_b() != this.getRenderId()) {
            return true;
        }

        // Stored before doRender because doRender, doBaseRender and the face helpers take no
        // position or renderer arguments.
        this.x = x;
        this.y = y;
        this.z = z;
        this.block = block;
        this.renderer = renderer;

        this.doRender();
        return true;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    public int getRenderId() {
        return MCICraft.IDModelBaseRender;
    }

    /**
     * Prepares tes with the block's func_149677_c value at the stored position and a factor of 1.0
     * on all three arguments before any face is drawn.
     */
    public void doRender() {
        tes.func_78380_c(block.func_149677_c(renderer.field_147845_a, x, y, z));
        tes.func_78386_a(1.0F, 1.0F, 1.0F);

        // Blocks without IRenderInterface always get the standard render; an IRenderInterface
        // block draws what it wants in doRender(this) and returns true only if the standard render
        // should also run.
        if ((!(block instanceof IRenderInterface)) || ((IRenderInterface) block).doRender(this)) {
            this.doBaseRender();
        }

    }

    public void doBaseRender() {
        renderer.func_147784_q(block, x, y, z);
    }
    
    /**
     * Draws up to six faces of the stored block with one icon; ignoreSide names the one face to
     * leave out, so 1 omits the top and any value outside 0..5, such as -1, draws all six. In
     * every case tes is left with the 0.6 factor afterwards.
     */
    public void renderBox(double x, double y, double z, IIcon icon, int ignoreSide){
        if(ignoreSide!=0){
            tes.func_78386_a(0.5F, 0.5F, 0.5F);
            renderer.func_147768_a(block, x, y, z, icon);
        }
        if(ignoreSide!=1){
            tes.func_78386_a(1.0F, 1.0F, 1.0F);
            renderer.func_147806_b(block, x, y, z, icon);
        }
        if(ignoreSide!=2){
            tes.func_78386_a(0.8F, 0.8F, 0.8F);
            renderer.func_147761_c(block, x, y, z, icon);
        }
        if(ignoreSide!=3){
            tes.func_78386_a(0.8F, 0.8F, 0.8F);
            renderer.func_147734_d(block, x, y, z, icon);
        }
        if(ignoreSide!=4){
            tes.func_78386_a(0.6F, 0.6F, 0.6F);
            renderer.func_147798_e(block, x, y, z, icon);
        }
        if(ignoreSide!=5){
            tes.func_78386_a(0.6F, 0.6F, 0.6F);
            renderer.func_147764_f(block, x, y, z, icon);
        }
    }

    /**
     * True for blocks that do not implement IRenderInterface; otherwise the block's
     * mci_shouldSideBeRendered decides for the given face number.
     */
    public boolean shouldRenderSide(Block block, int side) {
        return (!(block instanceof IRenderInterface)) || ((IRenderInterface) block).mci_shouldSideBeRendered(side);
    }
    
     /**
      * These six icon overloads draw one face of the stored block with a caller-supplied icon,
      * setting that face's fixed factor first.
      */
     public void renderDOWN(double x, double y, double z, IIcon icon) {
        tes.func_78386_a(0.5F, 0.5F, 0.5F);
        renderer.func_147768_a(block, x, y, z, icon);
    }

    public void renderUP(double x, double y, double z, IIcon icon) {
        tes.func_78386_a(1.0F, 1.0F, 1.0F);
        renderer.func_147806_b(block, x, y, z, icon);
    }

    public void renderNORTH(double x, double y, double z, IIcon icon) {
        tes.func_78386_a(0.8F, 0.8F, 0.8F);
        renderer.func_147761_c(block, x, y, z, icon);
    }

    public void renderSOUTH(double x, double y, double z, IIcon icon) {
        tes.func_78386_a(0.8F, 0.8F, 0.8F);
        renderer.func_147734_d(block, x, y, z, icon);
    }

    public void renderWEST(double x, double y, double z, IIcon icon) {
        tes.func_78386_a(0.6F, 0.6F, 0.6F);
        renderer.func_147798_e(block, x, y, z, icon);
    }

    public void renderEAST(double x, double y, double z, IIcon icon) {
        tes.func_78386_a(0.6F, 0.6F, 0.6F);
        renderer.func_147764_f(block, x, y, z, icon);
    }

    /**
     * These six metadata overloads draw one face of the block passed in, looking up its icon by
     * face number and metadata, but still use the stored renderer.
     */
    public void renderDOWN(double x, double y, double z, Block block, int metadata) {
        tes.func_78386_a(0.5F, 0.5F, 0.5F);
        renderer.func_147768_a(block, x, y, z, renderer.func_147787_a(block, 0, metadata));
    }

    public void renderUP(double x, double y, double z, Block block, int metadata) {
        tes.func_78386_a(1.0F, 1.0F, 1.0F);
        renderer.func_147806_b(block, x, y, z, renderer.func_147787_a(block, 1, metadata));
    }

    public void renderNORTH(double x, double y, double z, Block block, int metadata) {
        tes.func_78386_a(0.8F, 0.8F, 0.8F);
        renderer.func_147761_c(block, x, y, z, renderer.func_147787_a(block, 2, metadata));
    }

    public void renderSOUTH(double x, double y, double z, Block block, int metadata) {
        tes.func_78386_a(0.8F, 0.8F, 0.8F);
        renderer.func_147734_d(block, x, y, z, renderer.func_147787_a(block, 3, metadata));
    }

    public void renderWEST(double x, double y, double z, Block block, int metadata) {
        tes.func_78386_a(0.6F, 0.6F, 0.6F);
        renderer.func_147798_e(block, x, y, z, renderer.func_147787_a(block, 4, metadata));
    }

    public void renderEAST(double x, double y, double z, Block block, int metadata) {
        tes.func_78386_a(0.6F, 0.6F, 0.6F);
        renderer.func_147764_f(block, x, y, z, renderer.func_147787_a(block, 5, metadata));
    }

    /**
     * Draws only the four side faces, in the order north, south, east, west, leaving top and
     * bottom to the caller.
     */
    public void renderSides(double x, double y, double z, Block block, int metadata) {
        this.renderNORTH(x, y, z, block, metadata);
        this.renderSOUTH(x, y, z, block, metadata);
        this.renderEAST(x, y, z, block, metadata);
        this.renderWEST(x, y, z, block, metadata);
    }
    
    /**
     * Each Bright variant first sets tes from func_149677_c at the neighbouring cell the face
     * looks toward, e.g. renderUPBright at (3, 64, 7) samples (3, 65, 7), then draws through the
     * metadata overload.
     */
    public void renderDOWNBright(IBlockAccess blockAccess,int x, int y, int z, Block block, int metadata) {
        tes.func_78380_c(block.func_149677_c(blockAccess, x, y-1, z));
        this.renderDOWN(x,y,z,block,metadata);
    }

    public void renderUPBright(IBlockAccess blockAccess,int x, int y, int z, Block block, int metadata) {
        tes.func_78380_c(block.func_149677_c(blockAccess, x, y+1, z));
        this.renderUP(x,y,z,block,metadata);
    }

    public void renderNORTHBright(IBlockAccess blockAccess,int x, int y, int z, Block block, int metadata) {
        tes.func_78380_c(block.func_149677_c(blockAccess, x, y, z-1));
        this.renderNORTH(x,y,z,block,metadata);
    }

    public void renderSOUTHBright(IBlockAccess blockAccess,int x, int y, int z, Block block, int metadata) {
        tes.func_78380_c(block.func_149677_c(blockAccess, x, y, z+1));
        this.renderSOUTH(x,y,z,block,metadata);
    }

    public void renderWESTBright(IBlockAccess blockAccess,int x, int y, int z, Block block, int metadata) {
        tes.func_78380_c(block.func_149677_c(blockAccess,x-1, y, z));
        this.renderWEST(x,y,z,block,metadata);
    }

    public void renderEASTBright(IBlockAccess blockAccess,int x, int y, int z, Block block, int metadata) {
        tes.func_78380_c(block.func_149677_c(blockAccess,x+1, y, z));
        this.renderEAST(x,y,z,block,metadata);
    }

    /**
     * Shortcut for metadata 0.
     */
    public void renderBlock(double x, double y, double z, Block block) {
        this.renderBlock(x, y, z, block, 0);
    }

    /**
     * Draws another block at (x, y, z) with the stored renderer, honouring that block's
     * shouldRenderSide choices; its bounds are applied first and the stored block's are put back
     * at the end, so later doBaseRender or helper calls are unaffected.
     */
    public void renderBlock(double x, double y, double z, Block block, int metadata) {
        renderer.func_147775_a(block);
        float bottom = 0.5F;
        float top = 1.0F;
        float northSouth = 0.8F;
        float westEast = 0.6F;

       
        if (this.shouldRenderSide(block, 0)) {
            tes.func_78386_a(bottom, bottom, bottom);
            renderer.func_147768_a(block, x, y, z, renderer.func_147787_a(block, 0, metadata));
        }


        
        if (this.shouldRenderSide(block, 1)) {
            tes.func_78386_a(top, top, top);
            renderer.func_147806_b(block, x, y, z, renderer.func_147787_a(block, 1, metadata));
        }


        if (this.shouldRenderSide(block, 2)) {
            tes.func_78386_a(northSouth, northSouth, northSouth);
            renderer.func_147761_c(block, x, y, z, renderer.func_147787_a(block, 2, metadata));
        }

        if (this.shouldRenderSide(block, 3)) {
            tes.func_78386_a(northSouth, northSouth, northSouth);
            renderer.func_147734_d(block, x, y, z, renderer.func_147787_a(block, 3, metadata));
        }



        if (this.shouldRenderSide(block, 4)) {
            tes.func_78386_a(westEast, westEast, westEast);
            renderer.func_147798_e(block, x, y, z, renderer.func_147787_a(block, 4, metadata));
        }

        if (this.shouldRenderSide(block, 5)) {
            tes.func_78386_a(westEast, westEast, westEast);
            renderer.func_147764_f(block, x, y, z, renderer.func_147787_a(block, 5, metadata));
        }

        // Resets the factor to 1.0 so drawing after this call does not inherit whatever factor the
        // last drawn face set.
        tes.func_78386_a(1.0F, 1.0F, 1.0F);


        // Restore the bounds of the block currently being rendered in the world
        renderer.func_147775_a(this.block);
    }
}
