package oaid.core;

public final class OaidHelper {
}
