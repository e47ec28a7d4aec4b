/*
 * Draws the mole as a standard block. Before drawing, it sets the renderer's face rotation fields
 * from the low three bits of the block's metadata. Afterwards it sets all six rotation fields to 0
 * and clears the flag. This stops the settings leaking into later blocks drawn by the same
 * renderer.
 */
package eltato.mcicraft.core.client.render;

import eltato.mcicraft.core.MCICraft;
import eltato.mcicraft.core.client.base.render.RenderBase;

public class RenderMole extends RenderBase {

	@Override
	public int getRenderId() {
		return MCICraft.IDModelMole;
	}

	@Override
	public void doRender() {

		// The flag is set only for this one draw and cleared at the end.
		renderer.field_147837_f = true;

		// Rotate the faces according to the facing stored in the metadata
		switch (this.renderer.field_147845_a.func_72805_g(this.x, this.y, this.z) & 7) {
		case 1:
			this.renderer.field_147875_q = 3;
			this.renderer.field_147873_r = 3;
			this.renderer.field_147871_s = 3;
			this.renderer.field_147869_t = 3;
			break;

		case 2:
			this.renderer.field_147871_s = 2 ;
			this.renderer.field_147869_t = 1 ;
			this.renderer.field_147867_u = 3;
			this.renderer.field_147865_v = 3;
			break;

		case 3:
			this.renderer.field_147871_s = 1 ;
			this.renderer.field_147869_t = 2 ;
			break;

		case 4:
			this.renderer.field_147875_q = 2;
			this.renderer.field_147873_r = 1;
			this.renderer.field_147867_u = 1;
			this.renderer.field_147865_v = 2;
			break;

		case 5:
			this.renderer.field_147875_q = 1;
			this.renderer.field_147873_r = 2;
			this.renderer.field_147867_u = 2;
			this.renderer.field_147865_v = 1;
			break;

		// Masked values 0, 6 and 7 draw with no rotation. Because of the mask, metadata 9 is
		// treated like 1.
		default:
			break;
		}
		this.renderer.func_147784_q(this.block, this.x, this.y, this.z);

		// Every case writes a different subset of fields, so all six are reset whatever case ran.
		this.renderer.field_147875_q = 0;
		this.renderer.field_147873_r = 0;
		this.renderer.field_147871_s = 0;
		this.renderer.field_147869_t = 0;
		this.renderer.field_147867_u = 0;
		this.renderer.field_147865_v = 0;
		this.renderer.field_147837_f = false;
	}
}
