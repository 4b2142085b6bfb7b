/*
 * Stand-in for com.tencent.liteav.editer.n of the Tencent LiteAV SDK (a scrambled name): the
 * listener of the editor's render step com.tencent.liteav.g.q. b may process a texture after the
 * beauty filter and returns the texture to go on with; a receives the finished texture.
 */
package com.tencent.liteav.editer;

import com.tencent.liteav.d.e;

public interface n {

    int b(int textureId, e frame);

    void a(int textureId, e frame);
}
