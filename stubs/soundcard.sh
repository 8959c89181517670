#!/usr/bin/env bash
# Stand-in for a sound card on a machine that has none: starts PulseAudio with a null sink,
# unless one already runs. Java Sound reaches it through ALSA's default device (Debian's
# pulseaudio and libasound2-plugins). Stop it with: pulseaudio --kill
pulseaudio --check 2>/dev/null && exit 0
pulseaudio --daemonize=yes --exit-idle-time=-1 --disallow-exit -n \
  --load=module-null-sink --load=module-native-protocol-unix 2>/dev/null
for i in $(seq 50); do pulseaudio --check 2>/dev/null && exit 0; sleep 0.1; done
echo "the sound stand-in did not start" >&2; exit 1
