package com.fendanor.magicballreborn.game;

import java.util.Stack;

/**
 * Nests buffer calls. Every begin(buffer) must be matched by end(), and end() on an empty stack
 * throws EmptyStackException.
 */
final class FrameBufferStack {

    final BaseScreen owner;
    private Stack stack;

    FrameBufferStack(BaseScreen screen) {
        this.owner= screen;
        this.stack = new Stack();
    }

    /**
     * After popping, the buffer left on top is bound again, so an outer buffer resumes.
     */
    public final void end() {
        stack.pop();
        com.badlogic.gdx.graphics.glutils.FrameBuffer.unbind();
        if (!stack.isEmpty()) {
            ((com.badlogic.gdx.graphics.glutils.FrameBuffer) stack.peek()).bind();
        }
    }

    public final void begin(com.badlogic.gdx.graphics.glutils.FrameBuffer buffer) {
        if (!stack.isEmpty()) {
            com.badlogic.gdx.graphics.glutils.FrameBuffer.unbind();
        }
        ((com.badlogic.gdx.graphics.glutils.FrameBuffer) stack.push(buffer)).bind();
    }
}
