package com.b.generated.callback;

import com.scwang.smart.refresh.layout.listener.f;

public final class StateCallback implements f {
public interface StateOwner {
}
public final StateOwner owner;

public StateCallback(StateOwner owner) {
    this.owner = owner;
}
}
