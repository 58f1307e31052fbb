[playlist]
NumberOfEntries=1
File1=http://stream.example/radio/live.wav
Title1=Star FM live
Length1=-1
Version=2
