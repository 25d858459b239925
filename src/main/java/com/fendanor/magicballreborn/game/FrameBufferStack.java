package com.fendanor.magicballreborn.game;

import java.util.Stack;

/**
 * Nests buffer calls. Every a(buffer) must be matched by a(), and a() on an empty stack throws
 * EmptyStackException.
 */
final class FrameBufferStack {

    final BaseScreen owner;
    private Stack stack;

    FrameBufferStack(BaseScreen screen) {
        this.owner= screen;
        this.stack = new Stack();
    }

    /**
     * After popping, the buffer left on top gets f() again, so an outer buffer resumes.
     */
    public final void a() {
        stack.pop();
        com.badlogic.gdx.graphics.glutils.d.g();
        if (!stack.isEmpty()) {
            ((com.badlogic.gdx.graphics.glutils.d) stack.peek()).f();
        }
    }

    public final void a(com.badlogic.gdx.graphics.glutils.d buffer) {
        if (!stack.isEmpty()) {
            stack.peek();
            com.badlogic.gdx.graphics.glutils.d.g();
        }
        ((com.badlogic.gdx.graphics.glutils.d) stack.push(buffer)).f();
    }
}
