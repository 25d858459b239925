/*
 * Builds a GLSL shader program from fixed source text and records where its u_time uniform lives.
 * create() joins the vertex source, a fragment header generated at call time and a Base64-encoded
 * fragment body. fetchLocations then fills timeLocation so callers can set that uniform on the
 * built program.
 */
package com.fendanor.magicballreborn.shader;

import com.fendanor.magicballreborn.GameState;
import com.badlogic.gdx.utils.Base64Coder;

/**
 * GLSL shader program.
 */
public final class FractalShader extends BaseShader {

    /**
     * Uniform location for u_time. It is filled by fetchLocations and is meaningless until that
     * has run.
     */
    public int timeLocation;

    /**
     * Being private, this constructor forces every instance to go through create(), which
     * assembles the source strings.
     */
    private FractalShader(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public static FractalShader create() {
        // a_position goes straight to gl_Position with no matrix, so vertex data must already be
        // in clip space, from -1 to 1 on each axis.
        final String vertexShader = "attribute vec4 a_position;\n"
                                  + "void main() {\n"
                                  + "     gl_Position = a_position;\n"
                                  + "}";
        // The precision block picks highp where the fragment stage supports it and mediump
        // otherwise. It has to come before any float declaration. c_res is built from
        // GameState.bufferWidth and bufferHeight at the moment create() runs, so both must already
        // be set. A later change to the buffer size has no effect on a shader built earlier; it
        // needs a new create() call.
        final String fragmentHead = "#ifdef GL_FRAGMENT_PRECISION_HIGH\n"
                                  + "precision highp float;\n"
                                  + "#else\n"
                                  + "precision mediump float;\n"
                                  + "#endif\n"
                                  + "const vec2 c_res = vec2(" + GameState.bufferWidth + ", " + GameState.bufferHeight + ");\n";
        final String fragmentBody = "dW5pZm9ybSBmbG9hdCB1X3RpbWU7CiNkZWZpbmUgaXRlcmF0aW9ucyA3CiNkZWZpbmUgZm9ybXVwYXJhbSAwLjg5CiNkZWZpbmUgdm9sc3RlcHMgNwojZGVmaW5lIHN0ZXBzaXplIDAuMjYwCiNkZWZpbmUgem9vbSAxLjkwMAojZGVmaW5lIGJyaWdodG5lc3MgMC4wMgojZGVmaW5lIGRpc3RmYWRpbmcgMC41NjAKI2RlZmluZSBzYXR1cmF0aW9uIDAuODAwCm1hdDIgcm90MSA9IG1hdDIoY29zKDAuOSksIHNpbigwLjkpLCAtc2luKDAuOSksIGNvcygwLjkpKTsKbWF0MiByb3QyID0gbWF0Mihjb3MoMC42KSwgc2luKDAuNiksIC1zaW4oMC42KSwgY29zKDAuNikpOwpmbG9hdCBmaWVsZCh2ZWMzIHApewpmbG9hdCBzdHJlbmd0aCA9IDcuMCArIDAuMDMgKiBsb2coMS5lLTYgKyBmcmFjdChzaW4odV90aW1lKSAqIDQzNzMuMTEpKTsKZmxvYXQgYWNjdW0gPSAwLjA7CmZsb2F0IHByZXYgPSAwLjA7CmZsb2F0IHR3ID0gMC4wOwpmb3IgKGludCBpID0gMDsgaSA8IDY7ICsraSkgewpmbG9hdCBtYWcgPSBkb3QocCwgcCk7CnAgPSBhYnMocCkgLyBtYWcgKyB2ZWMzKC0wLjUsIC0wLjQsIC0xLjArMC41KmNvcyh1X3RpbWUqMC4xKSk7CmZsb2F0IHcgPSBleHAoLWZsb2F0KGkpIC8gNy4wKTsKYWNjdW0gKz0gdyAqIGV4cCgtc3RyZW5ndGggKiBwb3coYWJzKG1hZyAtIHByZXYpLCAyLjMpKTsKdHcgKz0gdzsKcHJldiA9IG1hZzsKfQpyZXR1cm4gbWF4KDAuMCwgNS4wICogYWNjdW0gLyB0dyAtIDAuNyk7Cn0Kdm9pZCBtYWluKCl7CnZlYzIgcCA9IGdsX0ZyYWdDb29yZC54eS9jX3Jlcy54eS0wLjU7CnZlYzIgdXZzID0gMi4gKiBwOwp1dnMgKj0gY19yZXMueHkgL2NfcmVzLnk7CnAueSo9Y19yZXMueS9jX3Jlcy54OwpmbG9hdCBjaXJjbGUgPSBzdGVwKDAuNDI1LCBsZW5ndGgocCkpOwppZiAoY2lyY2xlID09IDAuMCl7OwpkaXNjYXJkOwp9IGVsc2UgewpmbG9hdCBzcGVlZCA9IC0wLjAwNSAqIGNvcyh1X3RpbWUgKiAwLjAyICsgMC43ODUzOTgxNSk7CnZlYzMgcCA9IHZlYzModXZzIC8gNC4wLCAwLjApICsgdmVjMygxLjAsIC0xLjMsIDAuMCk7CnAueCArPSAwLjI1ICogKDUuMCAqIGNvcygwLjAxICogdV90aW1lKSArIDAuMDAxICogdV90aW1lKTsKcC55ICs9IDAuMjUgKiAoNS4wICogc2luKDAuMDEgKiB1X3RpbWUpICsgMC4wMDEgKiB1X3RpbWUpOwpwLnogKz0gMC4wMyAqIHVfdGltZTsKcC54eiAqPSByb3QxOwpwLnh5ICo9IHJvdDE7CnAueXogKj0gLXJvdDI7CnAgPSBhYnModmVjMygwLjg1KSAtIG1vZChwLCB2ZWMzKDEuNykpKTsgLy8gdGlsaW5nIGZvbGQKZmxvYXQgdjIgPSAxLjA7CnZlYzMgZGlyID0gdmVjMyh1dnMgKiB6b29tLCAxLjApOwp2ZWMzIGZyb20gPSB2ZWMzKDAuMCwgMC4wLCAwLjApOwp2ZWMzIGZvcndhcmQgPSB2ZWMzKDAuMCwgMC4wLCAxLjApOwpmcm9tLnggKz0gNS4wICogY29zKDAuMDEgKiB1X3RpbWUpICsgMC4wMDEgKiB1X3RpbWU7CmZyb20ueSArPSA1LjAgKiBzaW4oMC4wMSAqIHVfdGltZSkgKyAwLjAwMSAqIHVfdGltZTsKZnJvbS56ICs9IDAuMDAzICogdV90aW1lOwpkaXIueHogKj0gcm90MTsKZm9yd2FyZC54eiAqPSByb3QxOwpkaXIueHkgKj0gcm90MTsKZm9yd2FyZC54eSAqPSByb3QxOwpkaXIueXogKj0gLXJvdDI7CmZvcndhcmQueXogKj0gLXJvdDI7CmZyb20ueHogKj0gcm90MTsKZnJvbS54eSAqPSByb3QxOwpmcm9tLnl6ICo9IC1yb3QyOwpmbG9hdCB6b29vbSA9ICh1X3RpbWUgLSAzMzExLjApICogc3BlZWQ7CmZyb20gKz0gZm9yd2FyZCAqIHpvb29tOwpmbG9hdCBzYW1wbGVTaGlmdCA9IG1vZCh6b29vbSwgc3RlcHNpemUpOwpmbG9hdCB6b2Zmc2V0ID0gLXNhbXBsZVNoaWZ0OwpzYW1wbGVTaGlmdCAvPSBzdGVwc2l6ZTsgLy8gbWFrZSBmcm9tIDAgdG8gMQpmbG9hdCBzID0gMC4yNDsKdmVjMyB2ID0gdmVjMygwLjApOwp2ZWMzIGJhY2tDb2wyID0gdmVjMygwLjApOwpmb3IgKGludCByID0gMDsgciA8IHZvbHN0ZXBzOyByKyspIHsKdmVjMyBwMiA9IGZyb20gKyAocyArIHpvZmZzZXQpICogZGlyOy8vICsgdmVjMygwLjAsIDAuMCwgem9mZnNldCk7CnAyID0gYWJzKHZlYzMoMC44NSkgLSBtb2QocDIsIHZlYzMoMS43KSkpOyAvLyB0aWxpbmcgZm9sZApmbG9hdCB0MyA9IGZpZWxkKHAyKTsKZmxvYXQgcGEgPSAwLjA7CmZsb2F0IGEgPSAwLjA7CmZvciAoaW50IGkgPSAwOyBpIDwgaXRlcmF0aW9uczsgaSsrKSB7CnAyID0gYWJzKHAyKSAvIGRvdChwMixwMikgLSBmb3JtdXBhcmFtOyAvLyB0aGUgbWFnaWMgZm9ybXVsYQpmbG9hdCBEID0gYWJzKGxlbmd0aChwMikgLSBwYSk7IC8vIGFic29sdXRlIHN1bSBvZiBhdmVyYWdlIGNoYW5nZQphICs9IEQ7CnBhID0gbGVuZ3RoKHAyKTsKfQphICo9IGEgKiBhOyAvLyBhZGQgY29udHJhc3QKZmxvYXQgczEgPSBzICsgem9mZnNldDsKZmxvYXQgZmFkZSA9IHBvdyhkaXN0ZmFkaW5nLCBtYXgoMC4wLCBmbG9hdChyKSAtIHNhbXBsZVNoaWZ0KSk7CmJhY2tDb2wyICs9IG1peCgwLjQsIDEuMCwgdjIpICogdmVjMygxLjggKiB0MyAqIHQzICogdDMsIDEuNCAqIHQzICogdDMsIHQzKSAqIGZhZGU7CnYgKz0gZmFkZTsKaWYgKHIgPT0gMCkKZmFkZSAqPSAxLjAgLSBzYW1wbGVTaGlmdDsKaWYgKHIgPT0gdm9sc3RlcHMgLSAxKQpmYWRlICo9IHNhbXBsZVNoaWZ0Owp2ICs9IHZlYzMoczEsIHMxICogczEsIHMxKnMxKnMxKnMxKSAqIGEgKiBicmlnaHRuZXNzICogZmFkZTsgLy8gY29sb3JpbmcgYmFzZWQgb24gZGlzdGFuY2UKcyArPSBzdGVwc2l6ZTsKfQp2ID0gbWl4KHZlYzMobGVuZ3RoKHYpKSwgdiwgc2F0dXJhdGlvbik7IC8vY29sb3IgYWRqdXN0CnZlYzQgZm9yQ29sMiA9IHZlYzQodiAqIDAuMDEsIDEuMCk7CmJhY2tDb2wyICo9IDAuMjsKYmFja0NvbDIuYiAqPSAxLjQ7CmZvckNvbDIuciArPSBiYWNrQ29sMi5yICogMC4wNTsKZm9yQ29sMi5iICs9IDAuNSAqIG1peChiYWNrQ29sMi5nLCBiYWNrQ29sMi5iLCAwLjgpOwpnbF9GcmFnQ29sb3IgPSBmb3JDb2wyOwp9fQo=";

        // The header is placed in front of the decoded body so that the precision line and the
        // c_res constant are declared before any code that comes after them.
        // Base64Coder.decodeString turns the encoded body back into source text before it is
        // joined.
        return new FractalShader(vertexShader, fragmentHead + Base64Coder.decodeString(fragmentBody));
    }

    @Override
    protected final void fetchLocations() {
        // The uniform is looked up by the name "u_time", so that name must match the uniform
        // declared in the fragment source exactly.
        timeLocation = getUniformLocation("u_time");
    }
}
